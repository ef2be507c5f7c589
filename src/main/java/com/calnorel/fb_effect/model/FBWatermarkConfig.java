package com.calnorel.fb_effect.model;

import java.util.List;

/** The watermarks, read by Gson from the watermark config file. */
public class FBWatermarkConfig {
    private List<FBEffectItem> watermarks;

    public final List<FBEffectItem> getWatermarks() {
        return watermarks;
    }
}
