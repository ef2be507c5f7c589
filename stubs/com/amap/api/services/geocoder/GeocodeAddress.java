// Stand-in for the AMap SDK (com.amap.api.services.geocoder): a geocode result, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// search/parcel/SearchModelCreator (type 5) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class GeocodeAddress implements Parcelable {
    public static final Parcelable.Creator<GeocodeAddress> CREATOR = new StandInCreator<>(GeocodeAddress::read, GeocodeAddress[]::new);

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public LatLonPoint i;
    public String j;
    public String k;
    public String l;

    public GeocodeAddress() {
    }

    private static GeocodeAddress read(Parcel in) {
        GeocodeAddress value = new GeocodeAddress();
        value.a = in.readString();
        value.b = in.readString();
        value.c = in.readString();
        value.d = in.readString();
        value.e = in.readString();
        value.f = in.readString();
        value.g = in.readString();
        value.h = in.readString();
        value.i = (LatLonPoint) in.readValue(LatLonPoint.class.getClassLoader());
        value.j = in.readString();
        value.k = in.readString();
        value.l = in.readString();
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
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(h);
        dest.writeValue(i);
        dest.writeString(j);
        dest.writeString(k);
        dest.writeString(l);
    }
}
