// Stand-in for the AMap SDK (com.amap.api.services.route): an entrance or exit of a bus leg, a
// plain value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in
// the order app/route/parcel/RouteParcelCreator (type 0) reads them, and CREATOR reads them back
// the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class Doorway implements Parcelable {
    public static final Parcelable.Creator<Doorway> CREATOR = new StandInCreator<>(Doorway::read, Doorway[]::new);

    public String a;
    public LatLonPoint b;

    public Doorway() {
    }

    private static Doorway read(Parcel in) {
        Doorway value = new Doorway();
        value.a = in.readString();
        value.b = in.readParcelable(LatLonPoint.class.getClassLoader());
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeParcelable(b, flags);
    }
}
