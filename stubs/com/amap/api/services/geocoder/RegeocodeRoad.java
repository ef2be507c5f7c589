// Stand-in for the AMap SDK (com.amap.api.services.geocoder): a road of a reverse-geocode result, a
// plain value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in
// the order search/parcel/SearchModelCreator (type 7) reads them, and CREATOR reads them back the
// same way.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class RegeocodeRoad implements Parcelable {
    public static final Parcelable.Creator<RegeocodeRoad> CREATOR = new StandInCreator<>(RegeocodeRoad::read, RegeocodeRoad[]::new);

    public String a;
    public String b;
    public float c;
    public String d;
    public LatLonPoint e;

    public RegeocodeRoad() {
    }

    private static RegeocodeRoad read(Parcel in) {
        RegeocodeRoad value = new RegeocodeRoad();
        value.a = in.readString();
        value.b = in.readString();
        value.c = in.readFloat();
        value.d = in.readString();
        value.e = (LatLonPoint) in.readValue(LatLonPoint.class.getClassLoader());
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
        dest.writeFloat(c);
        dest.writeString(d);
        dest.writeValue(e);
    }
}
