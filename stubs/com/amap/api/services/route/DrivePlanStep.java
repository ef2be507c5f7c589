// Stand-in for the AMap SDK (com.amap.api.services.route): one step of a drive plan, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/RouteParcelCreator (type 4) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class DrivePlanStep implements Parcelable {
    public static final Parcelable.Creator<DrivePlanStep> CREATOR = new StandInCreator<>(DrivePlanStep::read, DrivePlanStep[]::new);

    public String a;
    public String b;
    public float c;
    public boolean d;
    public List<LatLonPoint> e;

    public DrivePlanStep() {
    }

    private static DrivePlanStep read(Parcel in) {
        DrivePlanStep value = new DrivePlanStep();
        value.a = in.readString();
        value.b = in.readString();
        value.c = in.readFloat();
        value.d = in.readInt() == 1;
        value.c = in.readFloat();
        value.e = in.createTypedArrayList(LatLonPoint.CREATOR);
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
        dest.writeFloat(c);
        dest.writeInt(d ? 1 : 0);
        dest.writeFloat(c);
        dest.writeTypedList(e);
    }
}
