// Stand-in for the AMap SDK (com.amap.api.services.route): a route plan search result. The app
// reads none of its fields; app/route/parcel/RouteParcelCreator (type 20) builds it from the parcel
// alone, so its parcel form is empty.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class RoutePlanResult implements Parcelable {
    public static final Parcelable.Creator<RoutePlanResult> CREATOR = new StandInCreator<>(RoutePlanResult::new, RoutePlanResult[]::new);

    /** Nothing the app uses travels in the parcel, so nothing is read. */
    public RoutePlanResult(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
