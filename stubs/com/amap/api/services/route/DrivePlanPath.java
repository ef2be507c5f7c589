// Stand-in for the AMap SDK (com.amap.api.services.route): a drive plan path, a plain value. Fields
// keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/RouteParcelCreator (type 3) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class DrivePlanPath implements Parcelable {
    public static final Parcelable.Creator<DrivePlanPath> CREATOR = new StandInCreator<>(DrivePlanPath::read, DrivePlanPath[]::new);

    public float a;
    public int b;
    public List<DrivePlanStep> c;

    public DrivePlanPath() {
    }

    private static DrivePlanPath read(Parcel in) {
        DrivePlanPath value = new DrivePlanPath();
        value.a = in.readFloat();
        value.b = in.readInt();
        value.c = in.createTypedArrayList(DrivePlanStep.CREATOR);
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(a);
        dest.writeInt(b);
        dest.writeTypedList(c);
    }
}
