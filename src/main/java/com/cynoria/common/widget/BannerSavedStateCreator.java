/*
 * Rebuilds WlBannerLayout.SavedState from a Parcel: the constructor reads its part first, then one
 * more int becomes currentItem.
 */
package com.cynoria.common.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class BannerSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        WlBannerLayout.SavedState state = new WlBannerLayout.SavedState(parcel);
        // Parcel reads are sequential, so this int must be written right after the base state.
        state.currentItem = parcel.readInt();
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new WlBannerLayout.SavedState[size];
    }

}
