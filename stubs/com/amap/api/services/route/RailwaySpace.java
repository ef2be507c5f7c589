// Stand-in for the AMap SDK (com.amap.api.services.route): a railway seat class, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/RouteParcelCreator (type 12) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class RailwaySpace implements Parcelable {
    public static final Parcelable.Creator<RailwaySpace> CREATOR = new StandInCreator<>(RailwaySpace::read, RailwaySpace[]::new);

    public String a;
    public float b;

    public RailwaySpace() {
    }

    private static RailwaySpace read(Parcel in) {
        RailwaySpace value = new RailwaySpace();
        value.a = in.readString();
        value.b = in.readFloat();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeFloat(b);
    }
}
