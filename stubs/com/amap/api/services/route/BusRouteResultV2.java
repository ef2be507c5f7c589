// Stand-in for the AMap SDK (com.amap.api.services.route): a bus route search result (V2), a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order search/parcel/SearchModelCreator (type 23) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class BusRouteResultV2 implements Parcelable {
    public static final Parcelable.Creator<BusRouteResultV2> CREATOR = new StandInCreator<>(BusRouteResultV2::read, BusRouteResultV2[]::new);

    public float c;
    public List<BusPathV2> d;
    public RouteSearchV2.BusRouteQuery e;
    public float f;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public BusRouteResultV2(Parcel in) {
    }

    private static BusRouteResultV2 read(Parcel in) {
        BusRouteResultV2 value = new BusRouteResultV2(in);
        value.c = in.readFloat();
        value.d = in.createTypedArrayList(BusPathV2.CREATOR);
        value.e = in.readParcelable(RouteSearchV2.BusRouteQuery.class.getClassLoader());
        value.f = in.readFloat();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(c);
        dest.writeTypedList(d);
        dest.writeParcelable(e, flags);
        dest.writeFloat(f);
    }
}
