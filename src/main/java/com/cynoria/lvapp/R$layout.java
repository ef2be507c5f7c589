/*
 * Holds layout identifiers; AdvActivity inflates activity_adv and SplashActivity inflates
 * activity_splash.
 */
package com.cynoria.lvapp;

public final class R$layout {
    private R$layout() {
    }

    public static int activity_adv = 2131492894;
    public static int activity_splash = 2131492963;
    public static int dialog_privacy_hint = 2131493044;
}
