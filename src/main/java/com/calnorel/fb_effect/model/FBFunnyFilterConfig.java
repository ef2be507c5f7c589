package com.calnorel.fb_effect.model;

import java.util.List;

/** The funny (distortion) filters, read by Gson from the funny filter config file. */
public class FBFunnyFilterConfig {
    private List<FBEffectItem> funny_filter;

    public final List<FBEffectItem> getFunnyFilters() {
        return funny_filter;
    }
}
