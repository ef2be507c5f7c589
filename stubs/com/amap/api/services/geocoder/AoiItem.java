// Stand-in for the AMap SDK (com.amap.api.services.geocoder): an area of interest of a reverse-
// geocode result, a plain value. Fields keep the names the SDK's obfuscation gave them;
// writeToParcel writes them in the order search/parcel/SearchModelCreator (type 3) reads them, and
// CREATOR reads them back the same way.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class AoiItem implements Parcelable {
    public static final Parcelable.Creator<AoiItem> CREATOR = new StandInCreator<>(AoiItem::read, AoiItem[]::new);

    public String a;
    public String b;
    public String c;
    public LatLonPoint d;
    public float e;
    public float f;
    public String g;

    public AoiItem() {
    }

    private static AoiItem read(Parcel in) {
        AoiItem value = new AoiItem();
        value.a = in.readString();
        value.b = in.readString();
        value.c = in.readString();
        value.d = in.readParcelable(LatLonPoint.class.getClassLoader());
        value.e = in.readFloat();
        value.f = in.readFloat();
        value.g = in.readString();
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
        dest.writeString(c);
        dest.writeParcelable(d, flags);
        dest.writeFloat(e);
        dest.writeFloat(f);
        dest.writeString(g);
    }
}
