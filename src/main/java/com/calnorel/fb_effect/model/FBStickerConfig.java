package com.calnorel.fb_effect.model;

import java.util.List;

/** The AR stickers, read by Gson from the sticker config file. */
public class FBStickerConfig {
    private List<FBEffectItem> stickers;

    public final List<FBEffectItem> getStickers() {
        return stickers;
    }
}
