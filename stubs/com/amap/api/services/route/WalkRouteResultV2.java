// Stand-in for the AMap SDK (com.amap.api.services.route): a walk route search result (V2), a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/ParcelCreator (type 17) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class WalkRouteResultV2 implements Parcelable {
    public static final Parcelable.Creator<WalkRouteResultV2> CREATOR = new StandInCreator<>(WalkRouteResultV2::read, WalkRouteResultV2[]::new);

    public List<WalkPath> c;
    public RouteSearchV2.WalkRouteQuery d;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public WalkRouteResultV2(Parcel in) {
    }

    private static WalkRouteResultV2 read(Parcel in) {
        WalkRouteResultV2 value = new WalkRouteResultV2(in);
        value.c = in.createTypedArrayList(WalkPath.CREATOR);
        value.d = in.readParcelable(RouteSearchV2.WalkRouteQuery.class.getClassLoader());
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
