// Stand-in for the AMap SDK (com.amap.api.services.core): a POI of a search or reverse-geocode
// result, a plain value. Fields keep the names the SDK's obfuscation gave them (g position,
// h title, i address).
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
    public static final Parcelable.Creator<PoiItem> CREATOR = new StandInCreator<>(PoiItem::read, PoiItem[]::new);

    public LatLonPoint g;
    public String h;
    public String i;

    public PoiItem() {
    }

    private static PoiItem read(Parcel in) {
        PoiItem value = new PoiItem();
        value.g = in.readParcelable(LatLonPoint.class.getClassLoader());
        value.h = in.readString();
        value.i = in.readString();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(g, flags);
        dest.writeString(h);
        dest.writeString(i);
    }
}
