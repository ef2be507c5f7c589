// Stand-in for the AMap SDK (com.amap.api.services.district): a district search query, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order search/parcel/SearchModelCreator (type 2) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.district;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class DistrictSearchQuery implements Parcelable {
    public static final Parcelable.Creator<DistrictSearchQuery> CREATOR = new StandInCreator<>(DistrictSearchQuery::read, DistrictSearchQuery[]::new);

    public int a;
    public int b;
    public String c;
    public String d;
    public boolean e;
    public boolean f;
    public boolean g;
    public int h;

    public DistrictSearchQuery() {
    }

    private static DistrictSearchQuery read(Parcel in) {
        DistrictSearchQuery value = new DistrictSearchQuery();
        value.c = in.readString();
        value.d = in.readString();
        value.a = in.readInt();
        value.b = in.readInt();
        value.e = in.readByte() == 1;
        value.g = in.readByte() == 1;
        value.f = in.readByte() == 1;
        value.h = in.readInt();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c);
        dest.writeString(d);
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeByte((byte) (e ? 1 : 0));
        dest.writeByte((byte) (g ? 1 : 0));
        dest.writeByte((byte) (f ? 1 : 0));
        dest.writeInt(h);
    }
}
