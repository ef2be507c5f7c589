// Stand-in for the AMap SDK (com.amap.api.services.route): a distance search result, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// search/parcel/SearchModelCreator (type 27) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class DistanceResult implements Parcelable {
    public static final Parcelable.Creator<DistanceResult> CREATOR = new StandInCreator<>(DistanceResult::read, DistanceResult[]::new);

    public List<DistanceItem> a;

    public DistanceResult() {
    }

    private static DistanceResult read(Parcel in) {
        DistanceResult value = new DistanceResult();
        value.a = in.createTypedArrayList(DistanceItem.CREATOR);
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(a);
    }
}
