/*
 * Holds integer identifiers for string resources such as privacy_explain, skip_adv and the
 * start_help texts.
 */
package com.cynoria.lvapp;

public final class R$string {
    private R$string() {
    }

    public static int privacy_explain = 2131887052;
    public static int skip_adv = 2131887161;
    public static int start_help = 2131887173;
    public static int start_help2 = 2131887174;
}
