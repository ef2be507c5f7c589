package com.calnorel.fb_effect.model;

import com.calnorel.facebeauty.FBEffect;

import java.util.List;

/** The light makeup (style) presets, read by Gson from the light makeup config file. */
public class LightMakeupConfig {
    private List<LightMakeup> light_makeup;

    public final List<LightMakeup> getLightMakeups() {
        return light_makeup;
    }

    /** One preset; name is the style folder FBEffect.setStyle applies. */
    public static class LightMakeup extends FBEffectItem {
        public final String getIconUrl() {
            return FBEffect.shareInstance().getStyleUrl() + getIcon();
        }
    }
}
