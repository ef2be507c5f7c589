package com.calnorel.fb_effect.model;

import com.calnorel.fb_effect.R;

/** A fixed panel item drawn with the shared placeholder icon of the dark or the light theme. */
public interface FBIconItem {
    default int getDarkIcon() {
        return R.drawable.fb_ic_item_dark;
    }

    default int getLightIcon() {
        return R.drawable.fb_ic_item_light;
    }
}
