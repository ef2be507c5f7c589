// Stand-in for the AMap SDK (com.amap.api.services.route): a railway station, a plain value. Fields
// keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/RouteParcelCreator (type 13) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class RailwayStationItem implements Parcelable {
    public static final Parcelable.Creator<RailwayStationItem> CREATOR = new StandInCreator<>(RailwayStationItem::read, RailwayStationItem[]::new);

    public String a;
    public String b;
    public LatLonPoint c;
    public String d;
    public String e;
    public boolean f;
    public boolean g;
    public float h;

    public RailwayStationItem() {
    }

    private static RailwayStationItem read(Parcel in) {
        RailwayStationItem value = new RailwayStationItem();
        value.a = in.readString();
        value.b = in.readString();
        value.c = in.readParcelable(LatLonPoint.class.getClassLoader());
        value.d = in.readString();
        value.e = in.readString();
        boolean[] flags = new boolean[2];
        in.readBooleanArray(flags);
        value.f = flags[0];
        value.g = flags[1];
        value.h = in.readFloat();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeParcelable(c, flags);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeBooleanArray(new boolean[] {f, g});
        dest.writeFloat(h);
    }
}
