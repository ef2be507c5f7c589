// Stand-in for the AMap SDK (com.amap.api.services.route): a walk route search result, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/ParcelCreator (type 16) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class WalkRouteResult implements Parcelable {
    public static final Parcelable.Creator<WalkRouteResult> CREATOR = new StandInCreator<>(WalkRouteResult::read, WalkRouteResult[]::new);

    public List<WalkPath> c;
    public RouteSearch.WalkRouteQuery d;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public WalkRouteResult(Parcel in) {
    }

    private static WalkRouteResult read(Parcel in) {
        WalkRouteResult value = new WalkRouteResult(in);
        value.c = in.createTypedArrayList(WalkPath.CREATOR);
        value.d = in.readParcelable(RouteSearch.WalkRouteQuery.class.getClassLoader());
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
