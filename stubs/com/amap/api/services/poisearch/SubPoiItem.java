// Stand-in for the AMap SDK (com.amap.api.services.poisearch): a child POI, a plain value. Fields
// keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// search/parcel/SearchModelCreator (type 16) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class SubPoiItem implements Parcelable {
    public static final Parcelable.Creator<SubPoiItem> CREATOR = new StandInCreator<>(SubPoiItem::read, SubPoiItem[]::new);

    public String a;
    public String b;
    public String c;
    public int d;
    public LatLonPoint e;
    public String f;
    public String g;

    public SubPoiItem() {
    }

    private static SubPoiItem read(Parcel in) {
        SubPoiItem value = new SubPoiItem();
        value.a = in.readString();
        value.b = in.readString();
        value.c = in.readString();
        value.d = in.readInt();
        value.e = (LatLonPoint) in.readValue(LatLonPoint.class.getClassLoader());
        value.f = in.readString();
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
        dest.writeInt(d);
        dest.writeValue(e);
        dest.writeString(f);
        dest.writeString(g);
    }
}
