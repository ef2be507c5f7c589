package com.cynoria.common.widget;

/** 指示器显示方向 */
public enum IndicatorGravity {
    /**
     * Declaration order fixes each ordinal(); reordering changes those values.
     */
    centerBottom,// 底部中间显示
    rightBottom, // 底部右边显示
    leftBottom, // 底部左边显示
    centerTop, // 顶部中间显示
    rightTop, // 顶部右边显示
    leftTop // 顶部左边显示
}
