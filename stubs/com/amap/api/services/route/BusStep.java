// Stand-in for the AMap SDK (com.amap.api.services.route): one leg of a bus route, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// search/parcel/SearchModelCreator (type 24) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class BusStep implements Parcelable {
    public static final Parcelable.Creator<BusStep> CREATOR = new StandInCreator<>(BusStep::read, BusStep[]::new);

    public RouteBusWalkItem a;
    public List<RouteBusLineItem> b;
    public Doorway c;
    public Doorway d;
    public RouteRailwayItem e;
    public TaxiItem f;

    public BusStep() {
    }

    private static BusStep read(Parcel in) {
        BusStep value = new BusStep();
        value.a = in.readParcelable(RouteBusWalkItem.class.getClassLoader());
        value.b = in.createTypedArrayList(RouteBusLineItem.CREATOR);
        value.c = in.readParcelable(Doorway.class.getClassLoader());
        value.d = in.readParcelable(Doorway.class.getClassLoader());
        value.e = in.readParcelable(RouteRailwayItem.class.getClassLoader());
        value.f = in.readParcelable(TaxiItem.class.getClassLoader());
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeTypedList(b);
        dest.writeParcelable(c, flags);
        dest.writeParcelable(d, flags);
        dest.writeParcelable(e, flags);
        dest.writeParcelable(f, flags);
    }
}
