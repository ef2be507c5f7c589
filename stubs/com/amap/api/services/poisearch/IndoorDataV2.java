// Stand-in for the AMap SDK (com.amap.api.services.poisearch): the indoor-map details of a POI
// (V2), a plain value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes
// them in the order search/parcel/SearchModelCreator (type 12) reads them, and CREATOR reads them
// back the same way.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class IndoorDataV2 implements Parcelable {
    public static final Parcelable.Creator<IndoorDataV2> CREATOR = new StandInCreator<>(IndoorDataV2::read, IndoorDataV2[]::new);

    public boolean a;
    public String b;
    public int c;
    public String d;

    public IndoorDataV2() {
    }

    private static IndoorDataV2 read(Parcel in) {
        IndoorDataV2 value = new IndoorDataV2();
        boolean[] flags = new boolean[1];
        in.readBooleanArray(flags);
        value.a = flags[0];
        value.b = in.readString();
        value.c = in.readInt();
        value.d = in.readString();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[] {a});
        dest.writeString(b);
        dest.writeInt(c);
        dest.writeString(d);
    }
}
