// Stand-in for the AMap SDK (com.amap.api.services.route): the traffic state of a stretch of road,
// a plain value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them
// in the order app/route/parcel/ParcelCreator (type 7) reads them, and CREATOR reads them back the
// same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class TMC implements Parcelable {
    public static final Parcelable.Creator<TMC> CREATOR = new StandInCreator<>(TMC::read, TMC[]::new);

    public int a;
    public String b;
    public List<LatLonPoint> c;

    public TMC() {
    }

    private static TMC read(Parcel in) {
        TMC value = new TMC();
        value.a = in.readInt();
        value.b = in.readString();
        value.c = in.createTypedArrayList(LatLonPoint.CREATOR);
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeString(b);
        dest.writeTypedList(c);
    }
}
