// Stand-in for the AMap SDK (com.amap.api.services.route): a railway leg of a route, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/RouteParcelCreator (type 21) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class RouteRailwayItem implements Parcelable {
    public static final Parcelable.Creator<RouteRailwayItem> CREATOR = new StandInCreator<>(RouteRailwayItem::read, RouteRailwayItem[]::new);

    public String c;
    public String d;
    public float e;
    public String f;
    public RailwayStationItem g;
    public RailwayStationItem h;
    public List<RailwayStationItem> i;
    public List<Railway> j;
    public List<RailwaySpace> k;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public RouteRailwayItem(Parcel in) {
    }

    private static RouteRailwayItem read(Parcel in) {
        RouteRailwayItem value = new RouteRailwayItem(in);
        value.c = in.readString();
        value.d = in.readString();
        value.e = in.readFloat();
        value.f = in.readString();
        value.g = in.readParcelable(RailwayStationItem.class.getClassLoader());
        value.h = in.readParcelable(RailwayStationItem.class.getClassLoader());
        value.i = in.createTypedArrayList(RailwayStationItem.CREATOR);
        value.j = in.createTypedArrayList(Railway.CREATOR);
        value.k = in.createTypedArrayList(RailwaySpace.CREATOR);
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c);
        dest.writeString(d);
        dest.writeFloat(e);
        dest.writeString(f);
        dest.writeParcelable(g, flags);
        dest.writeParcelable(h, flags);
        dest.writeTypedList(i);
        dest.writeTypedList(j);
        dest.writeTypedList(k);
    }
}
