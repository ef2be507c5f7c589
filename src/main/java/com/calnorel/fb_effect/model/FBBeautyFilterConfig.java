/*
 * Holds a list of style filters, each an FBBeautyFilter with two titles, a name, category, icon
 * string and integer download value. The outer class hands out the list and sums it up by count.
 */
package com.calnorel.fb_effect.model;

import java.util.List;

public class FBBeautyFilterConfig {
    private List<FBBeautyFilter> style_filter;

    public FBBeautyFilterConfig() {
    }

    public final List getStyleFilter() {
        return style_filter;
    }

    @Override
    public final String toString() {
        return "FBStyleFilterConfig{fbFilters=" + style_filter.size() + "个}";
    }

    public static class FBBeautyFilter {
        private String title;
        private String title_en;
        private String name;
        private String category;
        private String icon;
        private int download;
        /**
         * Shared instance from the no-argument constructor: every text field empty and download
         * set to 2.
         */
        public static final FBBeautyFilter NO_FILTER = new FBBeautyFilter();

        /**
         * Starts every string empty, not null, so a fresh instance's getters return empty text.
         */
        public FBBeautyFilter() {
            this.title = "";
            this.title_en="";
            this.name = "";
            this.category = "";
            this.icon = "";
            this.download = 2;
        }


        public final String getName() {
            return this.name;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getTitleEn() {
            return this.title_en;
        }

        @Override
        public final String toString() {
            // The two title fields are left out of this summary.
            return "FBStyleFilter{name='" + this.name + "', category='" + this.category + "', icon='" + this.icon + "', download=" + this.download + '}';
        }
    }
}
