package com.bumptech.glide;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * String codec the mini-pay SDK uses for the values it keeps in its preferences (request params,
 * WeChat transaction id): a(...) encodes, d(...) decodes what a(...) produced.
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * Encodes text as Base64 of its UTF-8 bytes; null gives "".
     */
    public static String a(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Decodes a value a(...) produced; throws IllegalArgumentException for input that is not Base64.
     */
    public static String d(String encoded) {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
