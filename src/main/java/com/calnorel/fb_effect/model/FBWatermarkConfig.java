package com.calnorel.fb_effect.model;

import java.util.List;

/** The watermarks, read by Gson from the watermark config file. */
public class FBWatermarkConfig {
    private List<Item> watermarks;

    public final List<Item> getWatermarks() {
        return watermarks;
    }

    /** One watermark entry: the name the effect is set by and its icon file. */
    public static class Item {
        private String name = "";
        private String icon = "";

        public final String getName() {
            return name;
        }
    }
}
