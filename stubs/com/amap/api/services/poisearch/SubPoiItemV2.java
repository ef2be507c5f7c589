// Stand-in for the AMap SDK (com.amap.api.services.poisearch): a child POI (V2), a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// search/parcel/SearchModelCreator (type 17) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class SubPoiItemV2 implements Parcelable {
    public static final Parcelable.Creator<SubPoiItemV2> CREATOR = new StandInCreator<>(SubPoiItemV2::read, SubPoiItemV2[]::new);

    public String a;
    public String b;
    public LatLonPoint c;
    public String d;
    public String e;
    public String f;

    public SubPoiItemV2() {
    }

    private static SubPoiItemV2 read(Parcel in) {
        SubPoiItemV2 value = new SubPoiItemV2();
        value.a = in.readString();
        value.b = in.readString();
        value.c = (LatLonPoint) in.readValue(LatLonPoint.class.getClassLoader());
        value.d = in.readString();
        value.e = in.readString();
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
        dest.writeValue(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
    }
}
