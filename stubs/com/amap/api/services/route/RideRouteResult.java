// Stand-in for the AMap SDK (com.amap.api.services.route): a ride route search result, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/RouteParcelCreator (type 15) reads them, and CREATOR reads them back the
// same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class RideRouteResult implements Parcelable {
    public static final Parcelable.Creator<RideRouteResult> CREATOR = new StandInCreator<>(RideRouteResult::read, RideRouteResult[]::new);

    public List<RidePath> c;
    public RouteSearch.RideRouteQuery d;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public RideRouteResult(Parcel in) {
    }

    private static RideRouteResult read(Parcel in) {
        RideRouteResult value = new RideRouteResult(in);
        value.c = in.createTypedArrayList(RidePath.CREATOR);
        value.d = in.readParcelable(RouteSearch.RideRouteQuery.class.getClassLoader());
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
