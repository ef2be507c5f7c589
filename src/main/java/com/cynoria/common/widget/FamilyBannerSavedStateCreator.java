/*
 * Rebuilds FamilyBannerLayout.SavedState from a Parcel: the constructor consumes its part, then
 * one further int is read as currentItem.
 */
package com.cynoria.common.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class FamilyBannerSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        FamilyBannerLayout.SavedState state = new FamilyBannerLayout.SavedState(parcel);
        // Parcel reads are sequential, so the writer must place currentItem right after the base
        // state.
        state.currentItem = parcel.readInt();
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new FamilyBannerLayout.SavedState[size];
    }

}
