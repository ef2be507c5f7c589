// Stand-in for the AMap SDK (com.amap.api.services.core): a POI search result (V2). The app reads
// none of its fields; search/parcel/SearchModelCreator (type 0) builds it from the parcel alone, so
// its parcel form is empty.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItemV2 implements Parcelable {
    public static final Parcelable.Creator<PoiItemV2> CREATOR = new StandInCreator<>(PoiItemV2::new, PoiItemV2[]::new);

    /** Nothing the app uses travels in the parcel, so nothing is read. */
    public PoiItemV2(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
