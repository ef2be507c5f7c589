package com.calnorel.fb_effect.model;

import java.util.List;

/** The gesture effects, read by Gson from the gesture config file. */
public class GestureConfig {
    private List<Item> gestures;

    public final List<Item> getGestures() {
        return gestures;
    }

    /** One gesture entry: the name the effect is set by and its icon file. */
    public static class Item {
        private String name = "";
        private String icon = "";

        public final String getName() {
            return name;
        }
    }
}
