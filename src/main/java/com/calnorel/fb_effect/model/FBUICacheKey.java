package com.calnorel.fb_effect.model;

/**
 * Panel selections kept in the "fb_cache" preferences (SharedPreferencesUtil) under name(); the
 * default value also fixes the stored type.
 */
public enum FBUICacheKey {
    BEAUTY_BODY_SELECT_POSITION(0),
    BEAUTY_MAKEUP_SELECT_POSITION(-1),
    EFFECT_FILTER_SELECT_POSITION(0),
    EFFECT_FILTER_SELECT_NAME(""),
    FACE_SHAPE_SELECT_POSITION(0),
    HAIR_SELECT_POSITION(0),
    HAIR_SELECT_NAME(""),
    LIGHT_MAKEUP_SELECT_POSITION(0),
    LIGHT_MAKEUP_SELECT_NAME("");

    private final Object defaultValue;

    FBUICacheKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
