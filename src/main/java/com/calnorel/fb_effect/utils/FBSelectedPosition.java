package com.calnorel.fb_effect.utils;

/** The page or item each beauty panel opens on, shared by the panels while the app runs. */
public class FBSelectedPosition {
    public static int POSITION_BODY = 0;
    public static int POSITION_LIGHT_MAKEUP = 0;
    public static int POSITION_AR = 0;
    /** -1: no gift / mask chosen. */
    public static int POSITION_GIFT = -1;
    public static int POSITION_MASK = -1;
}
