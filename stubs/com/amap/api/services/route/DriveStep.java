// Stand-in for the AMap SDK (com.amap.api.services.route): one step of a drive route, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/RouteParcelCreator (type 8) reads them, and CREATOR reads them back the
// same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class DriveStep implements Parcelable {
    public static final Parcelable.Creator<DriveStep> CREATOR = new StandInCreator<>(DriveStep::read, DriveStep[]::new);

    public String a;
    public String b;
    public String c;
    public float d;
    public float e;
    public float f;
    public String g;
    public float h;
    public List<LatLonPoint> i;
    public String j;
    public String k;
    public List<RouteSearchCity> l;
    public List<TMC> m;

    public DriveStep() {
    }

    private static DriveStep read(Parcel in) {
        DriveStep value = new DriveStep();
        value.readFields(in);
        return value;
    }

    protected void readFields(Parcel in) {
        a = in.readString();
        b = in.readString();
        c = in.readString();
        d = in.readFloat();
        e = in.readFloat();
        f = in.readFloat();
        g = in.readString();
        h = in.readFloat();
        i = in.createTypedArrayList(LatLonPoint.CREATOR);
        j = in.readString();
        k = in.readString();
        l = in.createTypedArrayList(RouteSearchCity.CREATOR);
        m = in.createTypedArrayList(TMC.CREATOR);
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
        dest.writeFloat(d);
        dest.writeFloat(e);
        dest.writeFloat(f);
        dest.writeString(g);
        dest.writeFloat(h);
        dest.writeTypedList(i);
        dest.writeString(j);
        dest.writeString(k);
        dest.writeTypedList(l);
        dest.writeTypedList(m);
    }
}
