// Stand-in for the AMap SDK (com.amap.api.services.route): a route search result. The app reads
// none of its fields; app/route/parcel/RouteParcelCreator (type 22) builds it from the parcel
// alone, so its parcel form is empty.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class RouteResult implements Parcelable {
    public static final Parcelable.Creator<RouteResult> CREATOR = new StandInCreator<>(RouteResult::new, RouteResult[]::new);

    /** Nothing the app uses travels in the parcel, so nothing is read. */
    public RouteResult(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
