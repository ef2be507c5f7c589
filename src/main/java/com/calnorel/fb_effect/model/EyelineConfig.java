/*
 * Holds the eyeliner Makeup entries as one list and exposes it through a getter.
 */
package com.calnorel.fb_effect.model;

import java.util.List;

public class EyelineConfig {
    private List<Makeup> makeup_eyeline;

    public EyelineConfig(){
    }

    /**
     * Returns the stored list itself, so edits by callers change this object's list.
     */
    public final List getMakeupEyeline() {
        return makeup_eyeline;
    }

    @Override
    public final String toString() {
        // Reports only how many entries there are.
        return "MakeupConfig{htEyeliners=" + makeup_eyeline.size() + "个}";
    }
}
