/*
 * Wraps Android Base64: encoding uses NO_WRAP, so the output has no line breaks, and decoding uses
 * the DEFAULT flag.
 */
package com.qualevik.sdk.crypto.util;

import android.util.Base64;

public class Base64Codec {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

}
