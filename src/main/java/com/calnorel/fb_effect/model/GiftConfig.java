package com.calnorel.fb_effect.model;

import com.calnorel.facebeauty.FBEffect;

import java.util.List;

/** The AR gift list, read by Gson from the gift config file. */
public class GiftConfig {
    private List<FbGift> gifts;

    public final List<FbGift> getFbGifts() {
        return gifts;
    }

    /** One gift effect; name is the item FBEffect.setARItem(2, name) shows. */
    public static class FbGift {
        private String title = "";
        private String name = "";
        private String icon = "";

        public final String getName() {
            return name;
        }

        public final String getTitle() {
            return title;
        }

        public final String getIconUrl() {
            return FBEffect.shareInstance().getARItemUrlBy(2) + icon;
        }
    }
}
