package com.calnorel.fb_effect.model;

import java.util.List;

/** The gesture effects, read by Gson from the gesture config file. */
public class GestureConfig {
    private List<FBEffectItem> gestures;

    public final List<FBEffectItem> getGestures() {
        return gestures;
    }
}
