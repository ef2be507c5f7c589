package com.calnorel.fb_effect.model;

/**
 * One entry of an effect list as the config files hold it: display titles, the name the effect is
 * set by, and its icon file.
 */
public class FBEffectItem {
    private String title = "";
    private String title_en = "";
    private String name = "";
    private String icon = "";

    public final String getName() {
        return name;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTitleEn() {
        return title_en;
    }

    public final String getIcon() {
        return icon;
    }
}
