// Stand-in for the AMap SDK (com.amap.api.services.route): a ride route search result (V2), a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/RouteParcelCreator (type 16) reads them, and CREATOR reads them back the
// same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class RideRouteResultV2 implements Parcelable {
    public static final Parcelable.Creator<RideRouteResultV2> CREATOR = new StandInCreator<>(RideRouteResultV2::read, RideRouteResultV2[]::new);

    public List<RidePath> c;
    public RouteSearchV2.RideRouteQuery d;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public RideRouteResultV2(Parcel in) {
    }

    private static RideRouteResultV2 read(Parcel in) {
        RideRouteResultV2 value = new RideRouteResultV2(in);
        value.c = in.createTypedArrayList(RidePath.CREATOR);
        value.d = in.readParcelable(RouteSearchV2.RideRouteQuery.class.getClassLoader());
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(c);
        dest.writeParcelable(d, flags);
    }
}
