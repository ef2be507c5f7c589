/*
 * Holds the blush Makeup entries as one list and exposes it through a getter.
 */
package com.calnorel.fb_effect.model;

import java.util.List;

public class BlushConfig {
    private List<Makeup> makeup_blush;
    public BlushConfig(){
    }

    /**
     * Returns the stored list itself, so edits by callers change this object's list.
     */
    public final List getMakeupBlush() {
        return makeup_blush;
    }

    @Override
    public final String toString() {
        // Reports only how many entries there are.
        return "MakeupConfig{htBlushes=" + makeup_blush.size() + "个}";
    }
}
