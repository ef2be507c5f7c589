// Stand-in for the AMap SDK (com.amap.api.services.route): a city a route passes. The app reads
// none of its fields; app/route/parcel/ParcelCreator (type 6) builds it from the parcel alone, so
// its parcel form is empty.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class SearchCity implements Parcelable {
    public static final Parcelable.Creator<SearchCity> CREATOR = new StandInCreator<>(SearchCity::new, SearchCity[]::new);

    /** Nothing the app uses travels in the parcel, so nothing is read. */
    public SearchCity(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
