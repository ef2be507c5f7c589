package com.cynoria.common;

public final class R$menu {
    /**
     * Menu ID: 2131623937 is 0x7F0E0001, type 0x0E, entry 1.
     */
    public static int photo_downlaod_menu = 2131623937;

    private R$menu() {
    }
}
