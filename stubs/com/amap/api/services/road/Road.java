// Stand-in for the AMap SDK (com.amap.api.services.road): a road of a reverse-geocode result. The
// app reads none of its fields; search/parcel/SearchModelCreator (type 19) builds it from the
// parcel alone, so its parcel form is empty.
package com.amap.api.services.road;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class Road implements Parcelable {
    public static final Parcelable.Creator<Road> CREATOR = new StandInCreator<>(Road::new, Road[]::new);

    /** Nothing the app uses travels in the parcel, so nothing is read. */
    public Road(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
