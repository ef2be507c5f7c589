// Stand-in for the AMap SDK (com.amap.api.services.route): a taxi leg of a route, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/ParcelCreator (type 8) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class TaxiItem implements Parcelable {
    public static final Parcelable.Creator<TaxiItem> CREATOR = new StandInCreator<>(TaxiItem::read, TaxiItem[]::new);

    public LatLonPoint a;
    public LatLonPoint b;
    public float c;
    public float d;
    public String e;
    public String f;

    public TaxiItem() {
    }

    private static TaxiItem read(Parcel in) {
        TaxiItem value = new TaxiItem();
        value.readFields(in);
        return value;
    }

    protected void readFields(Parcel in) {
        a = in.readParcelable(LatLonPoint.class.getClassLoader());
        b = in.readParcelable(LatLonPoint.class.getClassLoader());
        c = in.readFloat();
        d = in.readFloat();
        e = in.readString();
        f = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeParcelable(b, flags);
        dest.writeFloat(c);
        dest.writeFloat(d);
        dest.writeString(e);
        dest.writeString(f);
    }
}
