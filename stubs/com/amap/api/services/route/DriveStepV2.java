// Stand-in for the AMap SDK (com.amap.api.services.route): one step of a drive route (V2), a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/RouteParcelCreator (type 9) reads them, and CREATOR reads them back the
// same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class DriveStepV2 implements Parcelable {
    public static final Parcelable.Creator<DriveStepV2> CREATOR = new StandInCreator<>(DriveStepV2::read, DriveStepV2[]::new);

    public String a;
    public String b;
    public String c;
    public List<LatLonPoint> d;
    public List<RouteSearchCity> e;
    public List<TMC> f;

    public DriveStepV2() {
    }

    private static DriveStepV2 read(Parcel in) {
        DriveStepV2 value = new DriveStepV2();
        value.a = in.readString();
        value.b = in.readString();
        value.c = in.readString();
        value.d = in.createTypedArrayList(LatLonPoint.CREATOR);
        value.e = in.createTypedArrayList(RouteSearchCity.CREATOR);
        value.f = in.createTypedArrayList(TMC.CREATOR);
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeTypedList(d);
        dest.writeTypedList(e);
        dest.writeTypedList(f);
    }
}
