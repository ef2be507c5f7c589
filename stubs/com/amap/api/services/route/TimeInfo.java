// Stand-in for the AMap SDK (com.amap.api.services.route): a drive plan departure time, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/ParcelCreator (type 10) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class TimeInfo implements Parcelable {
    public static final Parcelable.Creator<TimeInfo> CREATOR = new StandInCreator<>(TimeInfo::read, TimeInfo[]::new);

    public int a;
    public List<TimeInfosElement> b;

    public TimeInfo() {
    }

    private static TimeInfo read(Parcel in) {
        TimeInfo value = new TimeInfo();
        value.a = in.readInt();
        value.b = in.createTypedArrayList(TimeInfosElement.CREATOR);
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeTypedList(b);
    }
}
