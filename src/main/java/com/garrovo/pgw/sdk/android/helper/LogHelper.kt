/*
 * Passes debug, info and error messages to android.util.Log only while one global switch is on;
 * the overloads without a tag use a fixed SDK tag.
 */
package com.garrovo.pgw.sdk.android.helper

import android.util.Log

object LogHelper {
  /**
   * Shared across the process and off by default, so nothing is logged until a caller sets it to
   * true.
   */
  var enable: Boolean = false

  @JvmStatic fun d(tag: String, message: String) {
    if (enable) {
      Log.d(tag, message)
    }
  }

  @JvmStatic fun d(message: String) {
    d("PGWSDK LogHelper", message)
  }

  @JvmStatic fun i(tag: String, message: String) {
    if (enable) {
      Log.i(tag, message)
    }
  }

  @JvmStatic fun i(message: String) {
    i("PGWSDK LogHelper", message)
  }

  @JvmStatic fun e(tag: String, message: String) {
    if (enable) {
      Log.e(tag, message)
    }
  }

  @JvmStatic fun e(tag: String, throwable: Throwable?) {
    if (enable) {
      Log.e(tag, "exeption:", throwable)
    }
  }

  @JvmStatic fun e(message: String) {
    e("PGWSDK LogHelper", message)
  }
}
