/*
 * Enumerates five entrance animation kinds. The constants hold no data or behavior.
 */
package app.animation;

/**
 * 入场动画类型
 */
public enum EntranceAnimation {
    AlphaIn,
    ScaleIn,
    SlideInBottom,
    SlideInLeft,
    SlideInRight
}
