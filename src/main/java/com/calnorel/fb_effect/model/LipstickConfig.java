/*
 * Wraps the lipstick Makeup list, and its field name becomes the JSON key when Gson serializes
 * this object.
 */
package com.calnorel.fb_effect.model;

import java.util.List;

public class LipstickConfig {

    private List<Makeup>makeup_lipstick;//口红

    public final List getMakeupLipstick() {
        return this.makeup_lipstick;
    }

    @Override
    public final String toString() {
        return"HtMakeupConfig{htMakeups=" + this.makeup_lipstick.size() + "个}";
    }
}
