/*
 * Holds the eyelash Makeup entries as one list and exposes it through a getter.
 */
package com.calnorel.fb_effect.model;

import java.util.List;

public class EyelashConfig {
    private List<Makeup> makeup_eyelash;
    public EyelashConfig(){
    }

    /**
     * Returns the stored list itself, so edits by callers change this object's list.
     */
    public final List getMakeupEyelash() {
        return makeup_eyelash;
    }

    @Override
    public final String toString() {
        // Reports only how many entries there are.
        return "MakeupConfig{htEyelashes=" + makeup_eyelash.size() + "个}";
    }
}
