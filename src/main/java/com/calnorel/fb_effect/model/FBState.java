package com.calnorel.fb_effect.model;

/**
 * What the beauty panel shows and which item its strength bar works on. Panels and pages set the
 * view states when they come up; list clicks set the current items.
 */
public class FBState {
    /** Dark panel theme (the default over the live picture). */
    public static boolean isDark = true;
    /** The panel shown (FBPanelLayout). */
    public static FBViewState currentViewState = FBViewState.HIDE;
    /** The page shown inside the panel; FBBarView picks its target from it. */
    public static FBViewState currentSecondViewState = FBViewState.HIDE;
    /** Sub-kind of the page shown (FILTER_EFFECT on the filter page). */
    public static FBViewState currentSliderViewState = FBViewState.HIDE;

    public static BeautyBody currentBeautyBody = BeautyBody.LONG_LEGS;
    public static FBFaceShape currentFaceShape = FBFaceShape.NONE;
    public static FBHairConfig.FBHair currentHair;
    public static MakeUpEnum currentMakeUp;
}
