/*
 * Holds integer resource identifiers for the two activity margin dimensions.
 */
package com.cynoria.lvapp;

public final class R$dimen {
    private R$dimen() {
    }

    public static int activity_horizontal_margin = 2131165265;
    public static int activity_vertical_margin = 2131165266;
}
