// Stand-in for the AMap SDK (com.amap.api.services.route): a city a route passes, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/ParcelCreator (type 0) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class RouteSearchCity implements Parcelable {
    public static final Parcelable.Creator<RouteSearchCity> CREATOR = new StandInCreator<>(RouteSearchCity::read, RouteSearchCity[]::new);

    public List<District> d;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public RouteSearchCity(Parcel in) {
    }

    private static RouteSearchCity read(Parcel in) {
        RouteSearchCity value = new RouteSearchCity(in);
        value.d = in.createTypedArrayList(District.CREATOR);
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(d);
    }
}
