// Stand-in for the AMap SDK (com.amap.api.services.geocoder): a reverse-geocode result, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order search/parcel/SearchModelCreator (type 6) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInCreator;
import com.amap.api.services.road.Crossroad;
import com.amap.api.services.road.Road;

import java.util.List;

public class RegeocodeAddress implements Parcelable {
    public static final Parcelable.Creator<RegeocodeAddress> CREATOR = new StandInCreator<>(RegeocodeAddress::read, RegeocodeAddress[]::new);

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public StreetNumber h;
    public String i;
    public String j;
    public String k;
    public List<Road> l;
    public List<Crossroad> m;
    public List<PoiItem> n;
    public List<BusinessArea> o;
    public List<AoiItem> p;
    public String q;
    public String r;

    public RegeocodeAddress() {
    }

    private static RegeocodeAddress read(Parcel in) {
        RegeocodeAddress value = new RegeocodeAddress();
        value.a = in.readString();
        value.b = in.readString();
        value.c = in.readString();
        value.d = in.readString();
        value.e = in.readString();
        value.f = in.readString();
        value.g = in.readString();
        value.h = (StreetNumber) in.readValue(StreetNumber.class.getClassLoader());
        value.l = in.readArrayList(Road.class.getClassLoader());
        value.m = in.readArrayList(Crossroad.class.getClassLoader());
        value.n = in.readArrayList(PoiItem.class.getClassLoader());
        value.i = in.readString();
        value.j = in.readString();
        value.o = in.readArrayList(BusinessArea.class.getClassLoader());
        value.p = in.readArrayList(AoiItem.class.getClassLoader());
        value.k = in.readString();
        value.q = in.readString();
        value.r = in.readString();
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
        dest.writeValue(h);
        dest.writeList(l);
        dest.writeList(m);
        dest.writeList(n);
        dest.writeString(i);
        dest.writeString(j);
        dest.writeList(o);
        dest.writeList(p);
        dest.writeString(k);
        dest.writeString(q);
        dest.writeString(r);
    }
}
