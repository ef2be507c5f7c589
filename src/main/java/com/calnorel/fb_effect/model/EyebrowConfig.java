/*
 * Holds the eyebrow Makeup entries as one list and exposes it through a getter.
 */
package com.calnorel.fb_effect.model;

import java.util.List;

public class EyebrowConfig {
    private List<Makeup> makeup_eyebrow;

    public EyebrowConfig() {
    }

    /**
     * Returns the stored list itself, so edits by callers change this object's list.
     */
    public final List getMakeupEyebrow() {
        return makeup_eyebrow;
    }

    @Override
    public final String toString() {
        // Reports only how many entries there are.
        return "MakeupConfig{htEyebrows=" + makeup_eyebrow.size() + "个}";
    }
}
