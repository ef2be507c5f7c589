// Stand-in for the AMap SDK (com.amap.api.services.route): one step of a walk route, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/ParcelCreator (type 18) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class WalkStep implements Parcelable {
    public static final Parcelable.Creator<WalkStep> CREATOR = new StandInCreator<>(WalkStep::read, WalkStep[]::new);

    public String a;
    public String b;
    public String c;
    public float d;
    public float e;
    public List<LatLonPoint> f;
    public String g;
    public String h;
    public int i;

    public WalkStep() {
    }

    private static WalkStep read(Parcel in) {
        WalkStep value = new WalkStep();
        value.a = in.readString();
        value.b = in.readString();
        value.c = in.readString();
        value.d = in.readFloat();
        value.e = in.readFloat();
        value.f = in.createTypedArrayList(LatLonPoint.CREATOR);
        value.g = in.readString();
        value.h = in.readString();
        value.i = in.readInt();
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
        dest.writeFloat(d);
        dest.writeFloat(e);
        dest.writeTypedList(f);
        dest.writeString(g);
        dest.writeString(h);
        dest.writeInt(i);
    }
}
