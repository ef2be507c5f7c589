// Stand-in for the AMap SDK (com.amap.api.services.help): an input tip, a plain value. Fields keep
// the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// search/parcel/SearchModelCreator (type 9) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class Tip implements Parcelable {
    public static final Parcelable.Creator<Tip> CREATOR = new StandInCreator<>(Tip::read, Tip[]::new);

    public String a;
    public LatLonPoint b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;

    public Tip() {
    }

    private static Tip read(Parcel in) {
        Tip value = new Tip();
        value.c = in.readString();
        value.e = in.readString();
        value.d = in.readString();
        value.a = in.readString();
        value.b = (LatLonPoint) in.readValue(LatLonPoint.class.getClassLoader());
        value.f = in.readString();
        value.g = in.readString();
        value.h = in.readString();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c);
        dest.writeString(e);
        dest.writeString(d);
        dest.writeString(a);
        dest.writeValue(b);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(h);
    }
}
