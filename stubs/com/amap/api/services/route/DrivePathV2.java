// Stand-in for the AMap SDK (com.amap.api.services.route): a drive route plan (V2), a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/RouteParcelCreator (type 2) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class DrivePathV2 implements Parcelable {
    public static final Parcelable.Creator<DrivePathV2> CREATOR = new StandInCreator<>(DrivePathV2::read, DrivePathV2[]::new);

    public List<DriveStepV2> d;

    /** The creator passes the parcel here first; nothing the app uses comes first, so nothing is read. */
    public DrivePathV2(Parcel in) {
    }

    private static DrivePathV2 read(Parcel in) {
        DrivePathV2 value = new DrivePathV2(in);
        in.readString();
        value.d = in.createTypedArrayList(DriveStepV2.CREATOR);
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(null); // a string the creator reads and drops
        dest.writeTypedList(d);
    }
}
