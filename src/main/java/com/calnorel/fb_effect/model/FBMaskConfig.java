package com.calnorel.fb_effect.model;

import java.util.List;

/** The AR masks, read by Gson from the mask config file. */
public class FBMaskConfig {
    private List<Item> masks;

    public final List<Item> getMasks() {
        return masks;
    }

    /** One mask entry: the name the effect is set by and its icon file. */
    public static class Item {
        private String name = "";
        private String icon = "";

        public final String getName() {
            return name;
        }
    }
}
