// Stand-in for the AMap SDK (com.amap.api.services.route): a bus route plan (V2), a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// search/parcel/SearchModelCreator (type 21) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class BusPathV2 implements Parcelable {
    public static final Parcelable.Creator<BusPathV2> CREATOR = new StandInCreator<>(BusPathV2::read, BusPathV2[]::new);

    public float d;
    public boolean e;
    public float f;
    public float g;
    public List<BusStepV2> h;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public BusPathV2(Parcel in) {
    }

    private static BusPathV2 read(Parcel in) {
        BusPathV2 value = new BusPathV2(in);
        value.d = in.readFloat();
        boolean[] flags = new boolean[1];
        in.readBooleanArray(flags);
        value.e = flags[0];
        value.f = in.readFloat();
        value.g = in.readFloat();
        value.h = in.createTypedArrayList(BusStepV2.CREATOR);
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
