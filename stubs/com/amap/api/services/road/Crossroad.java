// Stand-in for the AMap SDK (com.amap.api.services.road): a crossroad of a reverse-geocode result,
// a plain value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them
// in the order search/parcel/SearchModelCreator (type 18) reads them, and CREATOR reads them back
// the same way.
package com.amap.api.services.road;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class Crossroad implements Parcelable {
    public static final Parcelable.Creator<Crossroad> CREATOR = new StandInCreator<>(Crossroad::read, Crossroad[]::new);

    public float g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public Crossroad(Parcel in) {
    }

    private static Crossroad read(Parcel in) {
        Crossroad value = new Crossroad(in);
        value.g = in.readFloat();
        value.h = in.readString();
        value.i = in.readString();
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
        dest.writeFloat(g);
        dest.writeString(h);
        dest.writeString(i);
        dest.writeString(j);
        dest.writeString(k);
        dest.writeString(l);
    }
}
