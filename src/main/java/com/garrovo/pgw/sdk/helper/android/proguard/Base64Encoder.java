/*
 * Encodes a string's UTF-8 bytes as single-line Base64; if encoding throws, including on null
 * input, the input itself is returned unchanged.
 */
package com.garrovo.pgw.sdk.helper.android.proguard;

import android.util.Base64;

import kotlin.text.Charsets;

public final class Base64Encoder {

    public static final Base64Encoder INSTANCE = new Base64Encoder();

    public static String encode(String s1) {
        try {
            return Base64.encodeToString(s1.getBytes(Charsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e1) {
            return s1;
        }
    }

    private Base64Encoder() {}
}
