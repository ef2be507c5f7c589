package com.calnorel.fb_effect.model;

import java.util.List;

/** The AR masks, read by Gson from the mask config file. */
public class FBMaskConfig {
    private List<FBEffectItem> masks;

    public final List<FBEffectItem> getMasks() {
        return masks;
    }
}
