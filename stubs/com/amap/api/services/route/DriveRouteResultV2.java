// Stand-in for the AMap SDK (com.amap.api.services.route): a drive route search result (V2), a
// plain value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in
// the order app/route/parcel/RouteParcelCreator (type 7) reads them, and CREATOR reads them back
// the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class DriveRouteResultV2 implements Parcelable {
    public static final Parcelable.Creator<DriveRouteResultV2> CREATOR = new StandInCreator<>(DriveRouteResultV2::read, DriveRouteResultV2[]::new);

    public float c;
    public List<DrivePathV2> d;
    public RouteSearchV2.DriveRouteQuery e;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public DriveRouteResultV2(Parcel in) {
    }

    private static DriveRouteResultV2 read(Parcel in) {
        DriveRouteResultV2 value = new DriveRouteResultV2(in);
        value.c = in.readFloat();
        value.d = in.createTypedArrayList(DrivePathV2.CREATOR);
        value.e = in.readParcelable(RouteSearchV2.DriveRouteQuery.class.getClassLoader());
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(c);
        dest.writeTypedList(d);
        dest.writeParcelable(e, flags);
    }
}
