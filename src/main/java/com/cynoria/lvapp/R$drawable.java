/*
 * Holds integer identifiers for drawables: the launcher background and foreground layers and
 * shape_ad.
 */
package com.cynoria.lvapp;

public final class R$drawable {
    private R$drawable() {
    }

    public static int ic_launcher_background = 2131231210;
    public static int ic_launcher_foreground = 2131231211;
    public static int shape_ad = 2131231818;
}
