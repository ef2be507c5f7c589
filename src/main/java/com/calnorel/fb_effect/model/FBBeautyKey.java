package com.calnorel.fb_effect.model;

/**
 * Beauty Key <br>
 * 美颜类型
 */

public enum FBBeautyKey {
    whiteness, blurriness, rosiness, sharpening,brightness,//美肤
    clearness,sharpfeatured,
    undereye_circles,nasolabial,whitebalance,eyeslight,teethwhite,
    tracker1,tracker2,tracker3,
    /**
     * NONE is declared last, so every other key has a smaller ordinal.
     */
    NONE,//无
}
