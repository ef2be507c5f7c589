package com.calnorel.facebeauty.model;

/**
 * Filter slots of FBEffect.setFilter(type, name, value): the beauty (style) filter and the
 * effect filter are set independently; getValue is the slot number passed on to the native side.
 */
public enum FBFilterEnum {
    FBFilterBeauty(0),
    FBFilterEffect(1);

    private final int value;

    FBFilterEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
