// Stand-in for the AMap SDK (com.amap.api.services.poisearch): the business details of a POI, a
// plain value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in
// the order search/parcel/SearchModelCreator (type 10) reads them, and CREATOR reads them back the
// same way.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class Business implements Parcelable {
    public static final Parcelable.Creator<Business> CREATOR = new StandInCreator<>(Business::read, Business[]::new);

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;

    public Business() {
    }

    private static Business read(Parcel in) {
        Business value = new Business();
        value.a = in.readString();
        value.b = in.readString();
        value.c = in.readString();
        value.d = in.readString();
        value.e = in.readString();
        value.f = in.readString();
        value.g = in.readString();
        value.h = in.readString();
        value.i = in.readString();
        value.j = in.readString();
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
        dest.writeString(i);
        dest.writeString(j);
    }
}
