// Stand-in for the AMap SDK (com.amap.api.services.route): a bus line of a bus leg, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/RouteParcelCreator (type 18) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class RouteBusLineItem implements Parcelable {
    public static final Parcelable.Creator<RouteBusLineItem> CREATOR = new StandInCreator<>(RouteBusLineItem::read, RouteBusLineItem[]::new);

    public BusStationItem p;
    public BusStationItem q;
    public List<LatLonPoint> r;
    public int s;
    public List<BusStationItem> t;
    public float u;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public RouteBusLineItem(Parcel in) {
    }

    private static RouteBusLineItem read(Parcel in) {
        RouteBusLineItem value = new RouteBusLineItem(in);
        value.p = in.readParcelable(BusStationItem.class.getClassLoader());
        value.q = in.readParcelable(BusStationItem.class.getClassLoader());
        value.r = in.createTypedArrayList(LatLonPoint.CREATOR);
        value.s = in.readInt();
        value.t = in.createTypedArrayList(BusStationItem.CREATOR);
        value.u = in.readFloat();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(p, flags);
        dest.writeParcelable(q, flags);
        dest.writeTypedList(r);
        dest.writeInt(s);
        dest.writeTypedList(t);
        dest.writeFloat(u);
    }
}
