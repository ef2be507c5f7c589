package com.calnorel.fb_effect.model;

import android.content.Context;

import com.calnorel.fb_effect.R;

/**
 * The makeup parts of the makeup list, in list order (MakeUpViewBinder opens the part's panel by
 * position); ordinal() is the makeup type of FBEffect.setMakeup and FBEffect.getMakeupPath.
 */
public enum MakeUpEnum implements FBIconItem {
    LIPSTICK(R.string.fb_makeup_lipstick, FBViewState.MAKEUP_LIPSTICK),
    EYEBROW(R.string.fb_makeup_eyebrow, FBViewState.MAKEUP_EYEBROW),
    BLUSH(R.string.fb_makeup_blush, FBViewState.MAKEUP_BLUSH),
    EYESHADOW(R.string.fb_makeup_eyeshadow, FBViewState.MAKEUP_EYESHADOW),
    EYELINE(R.string.fb_makeup_eyeline, FBViewState.MAKEUP_EYELINE),
    EYELASH(R.string.fb_makeup_eyelash, FBViewState.MAKEUP_EYELASH),
    PUPILS(R.string.fb_makeup_pupils, FBViewState.MAKEUP_BEAUTYPUPILS);

    private final int title;
    /** The panel state that shows this part's items. */
    public final FBViewState viewState;

    MakeUpEnum(int title, FBViewState viewState) {
        this.title = title;
        this.viewState = viewState;
    }

    public String getTitle(Context context) {
        return context.getString(title);
    }

    /** The part whose panel is this view state, or null. */
    public static MakeUpEnum of(FBViewState state) {
        for (MakeUpEnum part : values()) {
            if (part.viewState == state) {
                return part;
            }
        }
        return null;
    }
}
