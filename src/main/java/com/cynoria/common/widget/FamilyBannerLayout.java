package com.cynoria.common.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * The family page's carousel: WlBannerLayout ticked by FaceVerifyMessageHandler kind 1 and turned
 * by BannerPageChangeListener, which reports pages as currentPosition / realCount.
 */
public class FamilyBannerLayout extends WlBannerLayout {
    /** Raw pager position; currentPosition % realCount is the real page. */
    public int currentPosition;
    public int realCount;

    public FamilyBannerLayout(Context context) {
        super(context);
    }

    public FamilyBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FamilyBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int messageKind() {
        return 1;
    }

    @Override
    public ViewPager.OnPageChangeListener newPageListener() {
        return new BannerPageChangeListener(this);
    }

    @Override
    public void setViewUrls(List<String> urls) {
        super.setViewUrls(urls);
        realCount = pageCount;
        currentPosition = position;
    }

    public final void onRealPageSelected(int index) {
        position = currentPosition;
        selectPage(index);
    }

    @Override
    public SavedState newSavedState(Parcelable superState) {
        return new SavedState(superState);
    }

    /** Same content as WlBannerLayout's; FamilyBannerSavedStateCreator reads it back. */
    public static class SavedState extends WlBannerLayout.SavedState {
        public static final Parcelable.Creator CREATOR = new FamilyBannerSavedStateCreator();

        public SavedState(Parcel source) {
            super(source);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }
    }
}
