// Stand-in for the AMap SDK (com.amap.api.services.geocoder): the street number of a reverse-
// geocode result, a plain value. Fields keep the names the SDK's obfuscation gave them;
// writeToParcel writes them in the order search/parcel/SearchModelCreator (type 8) reads them, and
// CREATOR reads them back the same way.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class StreetNumber implements Parcelable {
    public static final Parcelable.Creator<StreetNumber> CREATOR = new StandInCreator<>(StreetNumber::read, StreetNumber[]::new);

    public String a;
    public String b;
    public LatLonPoint c;
    public String d;
    public float e;

    public StreetNumber() {
    }

    private static StreetNumber read(Parcel in) {
        StreetNumber value = new StreetNumber();
        value.a = in.readString();
        value.b = in.readString();
        value.c = (LatLonPoint) in.readValue(LatLonPoint.class.getClassLoader());
        value.d = in.readString();
        value.e = in.readFloat();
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
        dest.writeFloat(e);
    }
}
