// Stand-in for the AMap SDK (com.amap.api.services.route): a walk route plan. The app reads none of
// its fields; app/route/parcel/ParcelCreator (type 15) builds it from the parcel alone, so its
// parcel form is empty.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class WalkPath implements Parcelable {
    public static final Parcelable.Creator<WalkPath> CREATOR = new StandInCreator<>(WalkPath::new, WalkPath[]::new);

    /** Nothing the app uses travels in the parcel, so nothing is read. */
    public WalkPath(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
