// Stand-in for the AMap SDK (com.amap.api.services.routepoisearch): a POI along a route, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/ParcelCreator (type 19) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.routepoisearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class RoutePOIItem implements Parcelable {
    public static final Parcelable.Creator<RoutePOIItem> CREATOR = new StandInCreator<>(RoutePOIItem::read, RoutePOIItem[]::new);

    public String a;
    public String b;
    public LatLonPoint c;
    public float d;
    public float e;
    public String f;

    public RoutePOIItem() {
    }

    private static RoutePOIItem read(Parcel in) {
        RoutePOIItem value = new RoutePOIItem();
        value.a = in.readString();
        value.b = in.readString();
        value.c = in.readParcelable(LatLonPoint.class.getClassLoader());
        value.d = in.readFloat();
        value.e = in.readFloat();
        value.f = in.readString();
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
        dest.writeFloat(d);
        dest.writeFloat(e);
        dest.writeString(f);
    }
}
