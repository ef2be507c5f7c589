package com.calnorel.fb_effect.model;

import java.util.List;

/** The AR stickers, read by Gson from the sticker config file. */
public class FBStickerConfig {
    private List<Item> stickers;

    public final List<Item> getStickers() {
        return stickers;
    }

    /** One sticker entry: the name the effect is set by and its icon file. */
    public static class Item {
        private String name = "";
        private String icon = "";

        public final String getName() {
            return name;
        }
    }
}
