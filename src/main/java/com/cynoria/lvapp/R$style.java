/*
 * Holds the single theme identifier, Theme_Wolong_liveapp_android, for resource lookups.
 */
package com.cynoria.lvapp;

public final class R$style {
    private R$style() {
    }

    public static int Theme_Wolong_liveapp_android = 2131952274;
}
