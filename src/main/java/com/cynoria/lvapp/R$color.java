/*
 * Holds generated integer identifiers for named colours, which code passes to Android resource
 * lookups instead of the colour values.
 */
package com.cynoria.lvapp;

public final class R$color {
    private R$color() {
    }

    public static int black = 2131099686;
    public static int purple_200 = 2131100605;
    public static int purple_500 = 2131100606;
    public static int purple_700 = 2131100607;
    public static int teal_200 = 2131100626;
    public static int teal_700 = 2131100627;
    public static int white = 2131100635;
}
