// Stand-in for the AMap SDK (com.amap.api.services.route): a drive route search result, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/RouteParcelCreator (type 6) reads them, and CREATOR reads them back the
// same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class DriveRouteResult implements Parcelable {
    public static final Parcelable.Creator<DriveRouteResult> CREATOR = new StandInCreator<>(DriveRouteResult::read, DriveRouteResult[]::new);

    public float c;
    public List<DrivePath> d;
    public RouteSearch.DriveRouteQuery e;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public DriveRouteResult(Parcel in) {
    }

    private static DriveRouteResult read(Parcel in) {
        DriveRouteResult value = new DriveRouteResult(in);
        value.c = in.readFloat();
        value.d = in.createTypedArrayList(DrivePath.CREATOR);
        value.e = in.readParcelable(RouteSearch.DriveRouteQuery.class.getClassLoader());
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
