// Stand-in for the AMap SDK (com.amap.api.services.route): a bus route plan, a plain value. Fields
// keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// search/parcel/SearchModelCreator (type 20) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class BusPath implements Parcelable {
    public static final Parcelable.Creator<BusPath> CREATOR = new StandInCreator<>(BusPath::read, BusPath[]::new);

    public float d;
    public boolean e;
    public float f;
    public float g;
    public List<BusStep> h;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public BusPath(Parcel in) {
    }

    private static BusPath read(Parcel in) {
        BusPath value = new BusPath(in);
        value.d = in.readFloat();
        boolean[] flags = new boolean[1];
        in.readBooleanArray(flags);
        value.e = flags[0];
        value.f = in.readFloat();
        value.g = in.readFloat();
        value.h = in.createTypedArrayList(BusStep.CREATOR);
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(d);
        dest.writeBooleanArray(new boolean[] {e});
        dest.writeFloat(f);
        dest.writeFloat(g);
        dest.writeTypedList(h);
    }
}
