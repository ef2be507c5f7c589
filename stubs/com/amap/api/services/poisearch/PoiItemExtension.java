// Stand-in for the AMap SDK (com.amap.api.services.poisearch): extra POI details, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// search/parcel/SearchModelCreator (type 14) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class PoiItemExtension implements Parcelable {
    public static final Parcelable.Creator<PoiItemExtension> CREATOR = new StandInCreator<>(PoiItemExtension::read, PoiItemExtension[]::new);

    public String a;
    public String b;

    public PoiItemExtension() {
    }

    private static PoiItemExtension read(Parcel in) {
        PoiItemExtension value = new PoiItemExtension();
        value.a = in.readString();
        value.b = in.readString();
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
    }
}
