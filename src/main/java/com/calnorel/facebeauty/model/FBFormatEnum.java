package com.calnorel.facebeauty.model;

/**
 * Pixel layout of the frames handed to the image, bitmap and buffer renderers
 * (FBEffect.init*Renderer); getValue is the format number passed on to the native side.
 */
public enum FBFormatEnum {
    FBFormatRGBA(0),
    FBFormatNV21(1);

    private final int value;

    FBFormatEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
