// Stand-in for the AMap SDK (com.amap.api.services.core): a latitude/longitude pair of the search
// API, a plain value. Fields keep the names the SDK's obfuscation gave them (a latitude,
// b longitude).
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLonPoint implements Parcelable {
    public static final Parcelable.Creator<LatLonPoint> CREATOR = new StandInCreator<>(in -> new LatLonPoint(in.readDouble(), in.readDouble()), LatLonPoint[]::new);

    public double a;
    public double b;

    public LatLonPoint(double latitude, double longitude) {
        this.a = latitude;
        this.b = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(a);
        dest.writeDouble(b);
    }
}
