package com.calnorel.fb_effect.model;

import java.util.List;

/** The hair colours, read by Gson from the hair config file. */
public class FBHairConfig {
    private List<FBHair> hairs;

    public final List<FBHair> getHairs() {
        return hairs;
    }

    /** One hair colour; type is the index FBEffect.setHairStyling receives. */
    public static class FBHair extends FBEffectItem {
        private int type;

        public final String getDisplayName() {
            return getTitle();
        }

        public final String getEnglishDisplayName() {
            return getTitleEn();
        }

        public final int getType() {
            return type;
        }
    }
}
