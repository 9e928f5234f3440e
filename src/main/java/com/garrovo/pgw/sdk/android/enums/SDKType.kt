/*
 * Names the SDK variant; each type string equals its constant's name.
 */
package com.garrovo.pgw.sdk.android.enums

enum class SDKType(val type: String) {
  CORE("CORE"),
  UI("UI")
}
