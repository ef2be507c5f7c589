/*
 * Groups attribute identifiers into ordered arrays, plus index fields that give each identifier's
 * position. Every element in BannerLayoutStyle and StrokeTextView equals an R$attr field, so this
 * class depends on those values matching. Reading an attribute means taking its array and then the
 * element at the matching index.
 */
package com.cynoria.common;

public final class R$styleable {
    /**
     * The fourteen elements match the R$attr values one for one and in order. Element 0 is
     * R$attr.autoPlayDuration (2130968649), and element 7 is R$attr.scrollDuration (2130969624).
     */
    public static int[] BannerLayoutStyle = {2130968649, 2130969199, 2130969200, 2130969201, 2130969203, 2130969207, 2130969208, 2130969624, 2130969634, 2130969635, 2130969636, 2130969916, 2130969917, 2130969918};
    /**
     * The indices run from 0 to 13 in the array's order. For example,
     * BannerLayoutStyle[BannerLayoutStyle_indicatorShape] is BannerLayoutStyle[3], which is
     * 2130969201, the same as R$attr.indicatorShape. Inserting an element would shift every later
     * index, and all of those index fields would have to move with it.
     */
    public static int BannerLayoutStyle_autoPlayDuration = 0;
    public static int BannerLayoutStyle_indicatorMargin = 1;
    public static int BannerLayoutStyle_indicatorPosition = 2;
    public static int BannerLayoutStyle_indicatorShape = 3;
    public static int BannerLayoutStyle_indicatorSpace = 4;
    public static int BannerLayoutStyle_isAutoPlay = 5;
    public static int BannerLayoutStyle_isHeader = 6;
    public static int BannerLayoutStyle_scrollDuration = 7;
    public static int BannerLayoutStyle_selectedIndicatorColor = 8;
    public static int BannerLayoutStyle_selectedIndicatorHeight = 9;
    public static int BannerLayoutStyle_selectedIndicatorWidth = 10;
    public static int BannerLayoutStyle_unSelectedIndicatorColor = 11;
    public static int BannerLayoutStyle_unSelectedIndicatorHeight = 12;
    public static int BannerLayoutStyle_unSelectedIndicatorWidth = 13;
    /**
     * In this two-element array, index 0 (StrokeTextView_strokeColor) holds R$attr.strokeColor's
     * value 2130969719, and index 1 (StrokeTextView_strokeWidth) holds R$attr.strokeWidth's value
     * 2130969720.
     */
    public static int[] StrokeTextView = {2130969719, 2130969720};
    public static int StrokeTextView_strokeColor = 0;
    public static int StrokeTextView_strokeWidth = 1;

    private R$styleable() {
    }
}
