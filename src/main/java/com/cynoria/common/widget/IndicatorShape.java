package com.cynoria.common.widget;

/** 指示器形状 */
public enum IndicatorShape {
    /**
     * Exactly two shapes; any switch over them must cover both.
     */
    rect, //矩形
    oval //圆形
}
