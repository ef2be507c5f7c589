/*
 * Wraps the pupils Makeup list, and getMakeupPupils returns the stored list itself rather than a
 * copy.
 */
package com.calnorel.fb_effect.model;

import java.util.List;

public class PupilsConfig {
    private List<Makeup>makeup_pupils;

    public final List getMakeupPupils() {
        return this.makeup_pupils;
    }

    @Override
    public final String toString() {
        return"MakeupConfig{htPupils=" + this.makeup_pupils.size() + "个}";
    }
}
