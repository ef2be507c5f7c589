// Stand-in for the AMap SDK (com.amap.api.services.geocoder): a business area of a reverse-geocode
// result, a plain value. Fields keep the names the SDK's obfuscation gave them; writeToParcel
// writes them in the order search/parcel/SearchModelCreator (type 4) reads them, and CREATOR reads
// them back the same way.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

public class BusinessArea implements Parcelable {
    public static final Parcelable.Creator<BusinessArea> CREATOR = new StandInCreator<>(BusinessArea::read, BusinessArea[]::new);

    public LatLonPoint a;
    public String b;

    public BusinessArea() {
    }

    private static BusinessArea read(Parcel in) {
        BusinessArea value = new BusinessArea();
        value.a = in.readParcelable(LatLonPoint.class.getClassLoader());
        value.b = in.readString();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeString(b);
    }
}
