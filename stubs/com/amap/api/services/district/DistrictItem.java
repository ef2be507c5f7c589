// Stand-in for the AMap SDK (com.amap.api.services.district): a district search result, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order search/parcel/SearchModelCreator (type 1) reads them, and CREATOR reads them back the same
// way.
package com.amap.api.services.district;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class DistrictItem implements Parcelable {
    public static final Parcelable.Creator<DistrictItem> CREATOR = new StandInCreator<>(DistrictItem::read, DistrictItem[]::new);

    public String a;
    public String b;
    public String c;
    public LatLonPoint d;
    public String e;
    public List<DistrictItem> f;
    public String[] g;

    public DistrictItem() {
    }

    private static DistrictItem read(Parcel in) {
        DistrictItem value = new DistrictItem();
        value.a = in.readString();
        value.b = in.readString();
        value.c = in.readString();
        value.d = in.readParcelable(LatLonPoint.class.getClassLoader());
        value.e = in.readString();
        value.f = in.createTypedArrayList(DistrictItem.CREATOR);
        value.g = in.readInt() > 0 ? in.createStringArray() : new String[0];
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
        dest.writeParcelable(d, flags);
        dest.writeString(e);
        dest.writeTypedList(f);
        // the creator reads a count, then the array only when the count is above zero
        dest.writeInt(g == null ? 0 : g.length);
        if (g != null && g.length > 0) {
            dest.writeStringArray(g);
        }
    }
}
