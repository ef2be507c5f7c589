// Stand-in for the AMap SDK (com.amap.api.services.route): a truck route search result, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/ParcelCreator (type 13) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class TruckRouteRestult implements Parcelable {
    public static final Parcelable.Creator<TruckRouteRestult> CREATOR = new StandInCreator<>(TruckRouteRestult::read, TruckRouteRestult[]::new);

    public List<TruckPath> a;
    public LatLonPoint b;
    public LatLonPoint c;

    public TruckRouteRestult() {
    }

    private static TruckRouteRestult read(Parcel in) {
        TruckRouteRestult value = new TruckRouteRestult();
        value.a = in.createTypedArrayList(TruckPath.CREATOR);
        value.b = in.readParcelable(LatLonPoint.class.getClassLoader());
        value.c = in.readParcelable(LatLonPoint.class.getClassLoader());
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(a);
        dest.writeParcelable(b, flags);
        dest.writeParcelable(c, flags);
    }
}
