// Stand-in for the AMap SDK (com.amap.api.services.busline): a bus station of a bus line. The app
// reads none of its fields; it only travels inside a RouteBusLineItem, so its parcel form is empty.
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class BusStationItem implements Parcelable {
    public static final Parcelable.Creator<BusStationItem> CREATOR = new StandInCreator<>(in -> new BusStationItem(), BusStationItem[]::new);

    public BusStationItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
