package com.cynoria.common.widget;

/** 指示器形状 */
public enum BannerShape {
    /**
     * Mirrors IndicatorShape as a separate type; constants are not interchangeable.
     */
    rect, //矩形
    oval //圆形
}
