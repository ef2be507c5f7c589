/*
 * Holds sixteen int identifiers for named attributes, and works together with R$styleable.
 * Fourteen of these values appear, in this same order, as the elements of
 * R$styleable.BannerLayoutStyle. The other two, strokeColor and strokeWidth, make up
 * R$styleable.StrokeTextView, so each field here is used by exactly one of those arrays.
 */
package com.cynoria.common;

public final class R$attr {
    public static int autoPlayDuration = 2130968649;
    public static int indicatorMargin = 2130969199;
    public static int indicatorPosition = 2130969200;
    public static int indicatorShape = 2130969201;
    public static int indicatorSpace = 2130969203;
    public static int isAutoPlay = 2130969207;
    public static int isHeader = 2130969208;
    public static int scrollDuration = 2130969624;
    public static int selectedIndicatorColor = 2130969634;
    public static int selectedIndicatorHeight = 2130969635;
    public static int selectedIndicatorWidth = 2130969636;
    public static int strokeColor = 2130969719;
    public static int strokeWidth = 2130969720;
    public static int unSelectedIndicatorColor = 2130969916;
    public static int unSelectedIndicatorHeight = 2130969917;
    public static int unSelectedIndicatorWidth = 2130969918;

    /**
     * The constructor is private, so no instances can be made from outside and every member is
     * reached through the class.
     */
    private R$attr() {
    }
}
