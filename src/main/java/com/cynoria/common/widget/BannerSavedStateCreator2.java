package com.cynoria.common.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class BannerSavedStateCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // currentItem follows whatever the constructor reads from the parcel; writing must keep
        // that order.
        WlBannerLayout2.SavedState state = new WlBannerLayout2.SavedState(parcel);
        state.currentItem = parcel.readInt();
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new WlBannerLayout2.SavedState[size];
    }

}
