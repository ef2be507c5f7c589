package com.calnorel.fb_effect.model;

import java.util.List;

/** The funny (distortion) filters, read by Gson from the funny filter config file. */
public class FBFunnyFilterConfig {
    private List<Item> funny_filter;

    public final List<Item> getFunnyFilters() {
        return funny_filter;
    }

    /** One funny filter entry: the name the effect is set by and its icon file. */
    public static class Item {
        private String name = "";
        private String icon = "";

        public final String getName() {
            return name;
        }
    }
}
