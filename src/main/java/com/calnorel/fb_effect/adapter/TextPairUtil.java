/*
 * Joins two strings by concatenation; in Java, a null argument becomes the text "null".
 */
package com.calnorel.fb_effect.adapter;

public abstract class TextPairUtil {

    public static String combine(
            String first,
            String second
    )  {
        return first + second;
    }

}
