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
    public static class FbGift extends FBEffectItem {
        public final String getIconUrl() {
            return FBEffect.shareInstance().getARItemUrlBy(2) + getIcon();
        }
    }
}
