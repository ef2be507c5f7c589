// Stand-in for the AMap SDK (com.amap.api.services.route): a drive plan search result, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/RouteParcelCreator (type 5) reads them, and CREATOR reads them back the
// same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class DriveRoutePlanResult implements Parcelable {
    public static final Parcelable.Creator<DriveRoutePlanResult> CREATOR = new StandInCreator<>(DriveRoutePlanResult::read, DriveRoutePlanResult[]::new);

    public List<DrivePlanPath> c;
    public List<TimeInfo> d;
    public RouteSearch.DrivePlanQuery e;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public DriveRoutePlanResult(Parcel in) {
    }

    private static DriveRoutePlanResult read(Parcel in) {
        DriveRoutePlanResult value = new DriveRoutePlanResult(in);
        value.c = in.createTypedArrayList(DrivePlanPath.CREATOR);
        value.d = in.createTypedArrayList(TimeInfo.CREATOR);
        value.e = in.readParcelable(RouteSearch.DrivePlanQuery.class.getClassLoader());
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(c);
        dest.writeTypedList(d);
        dest.writeParcelable(e, flags);
    }
}
