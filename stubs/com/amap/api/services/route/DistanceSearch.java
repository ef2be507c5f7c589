// Stand-in for the AMap SDK (com.amap.api.services.route): holder of the distance search query,
// plain values. Fields keep the names the SDK's obfuscation gave them; each writeToParcel writes
// them in the order the project's creator named above the class reads them, and CREATOR reads them
// back the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class DistanceSearch {
    /** A distance search query, laid out in a parcel as search/parcel/SearchModelCreator (type 28) reads it. */
    public static class DistanceQuery implements Parcelable {
        public static final Parcelable.Creator<DistanceQuery> CREATOR = new StandInCreator<>(DistanceQuery::read, DistanceQuery[]::new);

        public int a;
        public List<LatLonPoint> b;
        public LatLonPoint c;
        public String d;
        public int e;

        public DistanceQuery() {
        }

        private static DistanceQuery read(Parcel in) {
            DistanceQuery value = new DistanceQuery();
            value.a = in.readInt();
            value.b = in.createTypedArrayList(LatLonPoint.CREATOR);
            value.c = in.readParcelable(LatLonPoint.class.getClassLoader());
            value.d = in.readString();
            value.e = in.readInt();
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
            dest.writeParcelable(c, flags);
            dest.writeString(d);
            dest.writeInt(e);
        }
    }
}
