package com.calnorel.fb_effect.model;

import com.calnorel.facebeauty.FBEffect;

import java.util.List;

/** The effect filter list, read by Gson from the effect filter config file. */
public class FBEffectFilterConfig {
    private List<FBEffectFilter> effect_filter;

    public final List<FBEffectFilter> getEffectFilters() {
        return effect_filter;
    }

    /** One effect filter entry; name is what FBEffect.setFilter receives. */
    public static class FBEffectFilter extends FBEffectItem {
        public final String getIconUrl() {
            return FBEffect.shareInstance().getFilterUrl() + getIcon();
        }
    }
}
