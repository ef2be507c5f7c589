// Stand-in for the AMap SDK (com.amap.api.services.route): a bus route search result, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order search/parcel/SearchModelCreator (type 22) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class BusRouteResult implements Parcelable {
    public static final Parcelable.Creator<BusRouteResult> CREATOR = new StandInCreator<>(BusRouteResult::read, BusRouteResult[]::new);

    public float c;
    public List<BusPath> d;
    public RouteSearch.BusRouteQuery e;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public BusRouteResult(Parcel in) {
    }

    private static BusRouteResult read(Parcel in) {
        BusRouteResult value = new BusRouteResult(in);
        value.c = in.readFloat();
        value.d = in.createTypedArrayList(BusPath.CREATOR);
        value.e = in.readParcelable(RouteSearch.BusRouteQuery.class.getClassLoader());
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
    }
}
