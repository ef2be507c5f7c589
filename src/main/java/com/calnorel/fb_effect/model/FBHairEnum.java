package com.calnorel.fb_effect.model;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * The hair colours in the order of the hair list: the icon of row i is a swatch of colour i
 * (the first, "none", is grey).
 */
public enum FBHairEnum {
    NONE(0xFF9E9E9E),
    DARK_BROWN(0xFF3B2A20),
    CHESTNUT(0xFF6B3A1E),
    WINE_RED(0xFF6D1A2A),
    LINEN(0xFFB9A282),
    BLUE_VIOLET(0xFF4B3F8C),
    GOLDEN(0xFFC9A13B);

    private final int color;

    FBHairEnum(int color) {
        this.color = color;
    }

    public Drawable getIcon(Context context) {
        return new ColorDrawable(color);
    }
}
