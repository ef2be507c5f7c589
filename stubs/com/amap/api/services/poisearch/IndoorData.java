// Stand-in for the AMap SDK (com.amap.api.services.poisearch): the indoor-map details of a POI, a
// plain value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in
// the order search/parcel/SearchModelCreator (type 11) reads them, and CREATOR reads them back the
// same way.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class IndoorData implements Parcelable {
    public static final Parcelable.Creator<IndoorData> CREATOR = new StandInCreator<>(IndoorData::read, IndoorData[]::new);

    public String a;
    public int b;
    public String c;

    public IndoorData() {
    }

    private static IndoorData read(Parcel in) {
        IndoorData value = new IndoorData();
        value.a = in.readString();
        value.b = in.readInt();
        value.c = in.readString();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeInt(b);
        dest.writeString(c);
    }
}
