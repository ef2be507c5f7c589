package com.calnorel.facebeauty.model;

/**
 * Rotation of the frames handed to the beauty renderers (FBEffect.init*Renderer); getValue is the
 * clockwise angle in degrees passed on to the native side.
 */
public enum FBRotationEnum {
    FBRotationClockwise0(0);

    private final int value;

    FBRotationEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
