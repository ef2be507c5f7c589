// Stand-in for the AMap SDK (com.amap.api.services.route): one drive plan timing, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/ParcelCreator (type 11) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class TimeInfosElement implements Parcelable {
    public static final Parcelable.Creator<TimeInfosElement> CREATOR = new StandInCreator<>(TimeInfosElement::read, TimeInfosElement[]::new);

    public int a;
    public float b;
    public float c;
    public int d;
    public List<TMC> e;

    public TimeInfosElement() {
    }

    private static TimeInfosElement read(Parcel in) {
        TimeInfosElement value = new TimeInfosElement();
        value.a = in.readInt();
        value.b = in.readFloat();
        value.c = in.readFloat();
        value.d = in.readInt();
        value.e = in.createTypedArrayList(TMC.CREATOR);
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeFloat(b);
        dest.writeFloat(c);
        dest.writeInt(d);
        dest.writeTypedList(e);
    }
}
