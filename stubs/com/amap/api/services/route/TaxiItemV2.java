// Stand-in for the AMap SDK (com.amap.api.services.route): a taxi leg of a route (V2), a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/ParcelCreator (type 9) reads them, and CREATOR reads them back the same
// way. It extends TaxiItem, which reads and writes the fields they share first.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class TaxiItemV2 extends TaxiItem {
    public static final Parcelable.Creator<TaxiItemV2> CREATOR = new StandInCreator<>(TaxiItemV2::read, TaxiItemV2[]::new);

    public float g;
    public List<LatLonPoint> h;

    public TaxiItemV2() {
    }

    private static TaxiItemV2 read(Parcel in) {
        TaxiItemV2 value = new TaxiItemV2();
        value.readFields(in);
        return value;
    }

    @Override
    protected void readFields(Parcel in) {
        super.readFields(in);
        g = in.readFloat();
        h = in.createTypedArrayList(LatLonPoint.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(g);
        dest.writeTypedList(h);
    }
}
