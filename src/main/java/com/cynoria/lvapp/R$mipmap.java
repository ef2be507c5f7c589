/*
 * Holds integer identifiers for mipmap images, the launcher icons and startup artwork, which
 * resource lookups take in place of the images themselves.
 */
package com.cynoria.lvapp;

public final class R$mipmap {
    private R$mipmap() {
    }

    public static int bg_startup = 2131689490;
    public static int ic_launcher = 2131689574;
    public static int ic_launcher_round = 2131689575;
    public static int ic_xunmi_logo = 2131689619;
    public static int icon_startup = 2131689809;
    public static int icon_startup2 = 2131689810;
    public static int start_screen = 2131689904;
}
