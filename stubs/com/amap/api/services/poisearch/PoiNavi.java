// Stand-in for the AMap SDK (com.amap.api.services.poisearch): the navigation details of a POI, a
// plain value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in
// the order search/parcel/SearchModelCreator (type 15) reads them, and CREATOR reads them back the
// same way.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class PoiNavi implements Parcelable {
    public static final Parcelable.Creator<PoiNavi> CREATOR = new StandInCreator<>(PoiNavi::read, PoiNavi[]::new);

    public String a;
    public LatLonPoint b;
    public LatLonPoint c;
    public String d;

    public PoiNavi() {
    }

    private static PoiNavi read(Parcel in) {
        PoiNavi value = new PoiNavi();
        value.a = in.readString();
        value.b = (LatLonPoint) in.readValue(LatLonPoint.class.getClassLoader());
        value.c = (LatLonPoint) in.readValue(LatLonPoint.class.getClassLoader());
        value.d = in.readString();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeValue(b);
        dest.writeValue(c);
        dest.writeString(d);
    }
}
