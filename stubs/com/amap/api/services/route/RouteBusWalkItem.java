// Stand-in for the AMap SDK (com.amap.api.services.route): the walk part of a bus leg, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/RouteParcelCreator (type 19) reads them, and CREATOR reads them back the
// same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class RouteBusWalkItem implements Parcelable {
    public static final Parcelable.Creator<RouteBusWalkItem> CREATOR = new StandInCreator<>(RouteBusWalkItem::read, RouteBusWalkItem[]::new);

    public LatLonPoint e;
    public LatLonPoint f;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public RouteBusWalkItem(Parcel in) {
    }

    private static RouteBusWalkItem read(Parcel in) {
        RouteBusWalkItem value = new RouteBusWalkItem(in);
        value.e = in.readParcelable(LatLonPoint.class.getClassLoader());
        value.f = in.readParcelable(LatLonPoint.class.getClassLoader());
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(e, flags);
        dest.writeParcelable(f, flags);
    }
}
