// Stand-in for the AMap SDK (com.amap.api.services.route): a drive route plan, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/RouteParcelCreator (type 1) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class DrivePath implements Parcelable {
    public static final Parcelable.Creator<DrivePath> CREATOR = new StandInCreator<>(DrivePath::read, DrivePath[]::new);

    public String d;
    public float e;
    public float f;
    public int g;
    public List<DriveStep> h;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public DrivePath(Parcel in) {
    }

    private static DrivePath read(Parcel in) {
        DrivePath value = new DrivePath(in);
        value.d = in.readString();
        value.e = in.readFloat();
        value.f = in.readFloat();
        value.h = in.createTypedArrayList(DriveStep.CREATOR);
        value.g = in.readInt();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(d);
        dest.writeFloat(e);
        dest.writeFloat(f);
        dest.writeTypedList(h);
        dest.writeInt(g);
    }
}
