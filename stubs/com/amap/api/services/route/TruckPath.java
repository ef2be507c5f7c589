// Stand-in for the AMap SDK (com.amap.api.services.route): a truck route plan, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/ParcelCreator (type 12) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class TruckPath implements Parcelable {
    public static final Parcelable.Creator<TruckPath> CREATOR = new StandInCreator<>(TruckPath::read, TruckPath[]::new);

    public float a;
    public long b;
    public String c;
    public float d;
    public float e;
    public int f;
    public int g;
    public List<TruckStep> h;

    public TruckPath() {
    }

    private static TruckPath read(Parcel in) {
        TruckPath value = new TruckPath();
        value.a = in.readFloat();
        value.b = in.readLong();
        value.c = in.readString();
        value.d = in.readFloat();
        value.e = in.readFloat();
        value.f = in.readInt();
        value.g = in.readInt();
        value.h = in.createTypedArrayList(TruckStep.CREATOR);
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(a);
        dest.writeLong(b);
        dest.writeString(c);
        dest.writeFloat(d);
        dest.writeFloat(e);
        dest.writeInt(f);
        dest.writeInt(g);
        dest.writeTypedList(h);
    }
}
