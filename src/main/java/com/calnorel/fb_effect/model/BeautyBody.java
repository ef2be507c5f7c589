package com.calnorel.fb_effect.model;

import android.content.Context;

import com.calnorel.fb_effect.R;

/**
 * The body beauty items of the body panel, in the order of their native index: ordinal() is the
 * index FBEffect.setBodyBeauty receives.
 */
public enum BeautyBody implements FBIconItem {
    LONG_LEGS(R.string.fb_body_long_legs),
    SLIMMING_DOWN(R.string.fb_body_slimming_down),
    SLENDER_WAIST(R.string.fb_body_slender_waist),
    BEAUTIFUL_SHOULDER(R.string.fb_body_beautiful_shoulder),
    HIP_REPAIR(R.string.fb_body_hip_repair),
    THIN_THIGH(R.string.fb_body_thin_thigh),
    SWAN_NECK(R.string.fb_body_swan_neck),
    BREAST_AUGMENTATION(R.string.fb_body_breast_augmentation);

    private final int title;

    BeautyBody(int title) {
        this.title = title;
    }

    public String getTitle(Context context) {
        return context.getString(title);
    }
}
