/*
 * Holds the eyeshadow Makeup entries as one list and exposes it through a getter.
 */
package com.calnorel.fb_effect.model;

import java.util.List;

public class EyeshadowConfig {
    private List<Makeup> makeup_eyeshadow;

    public EyeshadowConfig(){
    }

    /**
     * Returns the stored list itself, so edits by callers change this object's list.
     */
    public final List getMakeupEyeshadow() {
        return makeup_eyeshadow;
    }

    @Override
    public final String toString() {
        // Reports only how many entries there are.
        return "MakeupConfig{htEyeshadows=" + makeup_eyeshadow.size() + "个}";
    }
}
