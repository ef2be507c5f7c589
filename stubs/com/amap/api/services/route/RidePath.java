// Stand-in for the AMap SDK (com.amap.api.services.route): a ride route plan, a plain value. Fields
// keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/RouteParcelCreator (type 14) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class RidePath implements Parcelable {
    public static final Parcelable.Creator<RidePath> CREATOR = new StandInCreator<>(RidePath::read, RidePath[]::new);

    public List<RideStep> d;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public RidePath(Parcel in) {
    }

    private static RidePath read(Parcel in) {
        RidePath value = new RidePath(in);
        value.d = in.createTypedArrayList(RideStep.CREATOR);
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
