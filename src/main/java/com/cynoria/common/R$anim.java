/*
 * Holds two int identifiers for named animations and has no behaviour.
 */
package com.cynoria.common;

public final class R$anim {
    public static int bottomview_anim_enter = 2130771980;
    public static int bottomview_anim_exit = 2130771981;

    private R$anim() {
    }
}
