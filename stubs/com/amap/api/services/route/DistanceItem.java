// Stand-in for the AMap SDK (com.amap.api.services.route): one measured distance, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// search/parcel/SearchModelCreator (type 26) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class DistanceItem implements Parcelable {
    public static final Parcelable.Creator<DistanceItem> CREATOR = new StandInCreator<>(DistanceItem::read, DistanceItem[]::new);

    public int a;
    public int b;
    public float c;
    public float d;
    public String e;
    public int f;

    public DistanceItem() {
    }

    private static DistanceItem read(Parcel in) {
        DistanceItem value = new DistanceItem();
        value.a = in.readInt();
        value.b = in.readInt();
        value.c = in.readFloat();
        value.d = in.readFloat();
        value.e = in.readString();
        value.f = in.readInt();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeFloat(c);
        dest.writeFloat(d);
        dest.writeString(e);
        dest.writeInt(f);
    }
}
