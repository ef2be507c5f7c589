package com.calnorel.facebeauty.model;

/**
 * AI processors the native layer can load (FBEffect.loadAIProcessor / removeAIProcessor);
 * getValue is the type number passed on to it.
 */
public enum FBAIEnum {
    AINeonFace(0),
    AINeonHair(1);

    private final int value;

    FBAIEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
