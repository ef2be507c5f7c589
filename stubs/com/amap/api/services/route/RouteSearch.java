// Stand-in for the AMap SDK (com.amap.api.services.route): holder of the route search queries,
// plain values. Fields keep the names the SDK's obfuscation gave them; each writeToParcel writes
// them in the order the project's creator named above the class reads them, and CREATOR reads them
// back the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInCreator;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    /** A bus route query, laid out in a parcel as app/route/parcel/RouteParcelCreator (type 23) reads it. */
    public static class BusRouteQuery implements Parcelable {
        public static final Parcelable.Creator<BusRouteQuery> CREATOR = new StandInCreator<>(BusRouteQuery::read, BusRouteQuery[]::new);

        public RouteSearch.FromAndTo a;
        public int b;
        public String c;
        public String d;
        public int e;
        public String f;

        public BusRouteQuery() {
        }

        private static BusRouteQuery read(Parcel in) {
            BusRouteQuery value = new BusRouteQuery();
            value.a = in.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
            value.b = in.readInt();
            value.c = in.readString();
            value.e = in.readInt();
            value.d = in.readString();
            value.f = in.readString();
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(a, flags);
            dest.writeInt(b);
            dest.writeString(c);
            dest.writeInt(e);
            dest.writeString(d);
            dest.writeString(f);
        }
    }

    /** A drive plan query, laid out in a parcel as app/route/parcel/RouteParcelCreator (type 24) reads it. */
    public static class DrivePlanQuery implements Parcelable {
        public static final Parcelable.Creator<DrivePlanQuery> CREATOR = new StandInCreator<>(DrivePlanQuery::read, DrivePlanQuery[]::new);

        public RouteSearch.FromAndTo a;
        public String b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;

        public DrivePlanQuery() {
        }

        private static DrivePlanQuery read(Parcel in) {
            DrivePlanQuery value = new DrivePlanQuery();
            value.a = in.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
            value.b = in.readString();
            value.c = in.readInt();
            value.d = in.readInt();
            value.e = in.readInt();
            value.f = in.readInt();
            value.g = in.readInt();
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
            dest.writeInt(c);
            dest.writeInt(d);
            dest.writeInt(e);
            dest.writeInt(f);
            dest.writeInt(g);
        }
    }

    /** A drive route query, laid out in a parcel as app/route/parcel/RouteParcelCreator (type 25) reads it. */
    public static class DriveRouteQuery implements Parcelable {
        public static final Parcelable.Creator<DriveRouteQuery> CREATOR = new StandInCreator<>(DriveRouteQuery::read, DriveRouteQuery[]::new);

        public RouteSearch.FromAndTo a;
        public int b;
        public List<LatLonPoint> c;
        public List<List<LatLonPoint>> d;
        public String e;
        public boolean f;
        public int g;
        public String h;
        public String i;

        public DriveRouteQuery() {
        }

        private static DriveRouteQuery read(Parcel in) {
            DriveRouteQuery value = new DriveRouteQuery();
            value.a = in.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
            value.b = in.readInt();
            value.c = in.createTypedArrayList(LatLonPoint.CREATOR);
            int lists = in.readInt();
            value.d = lists == 0 ? null : new ArrayList<>();
            for (int index = 0; index < lists; index++) {
                value.d.add(in.createTypedArrayList(LatLonPoint.CREATOR));
            }
            value.e = in.readString();
            value.f = in.readInt() == 1;
            value.g = in.readInt();
            value.h = in.readString();
            value.i = in.readString();
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(a, flags);
            dest.writeInt(b);
            dest.writeTypedList(c);
            dest.writeInt(d == null ? 0 : d.size());
            if (d != null) {
                for (List<LatLonPoint> points : d) {
                    dest.writeTypedList(points);
                }
            }
            dest.writeString(e);
            dest.writeInt(f ? 1 : 0);
            dest.writeInt(g);
            dest.writeString(h);
            dest.writeString(i);
        }
    }

    /** The start and end of a route query, laid out in a parcel as app/route/parcel/RouteParcelCreator (type 26) reads it. */
    public static class FromAndTo implements Parcelable {
        public static final Parcelable.Creator<FromAndTo> CREATOR = new StandInCreator<>(FromAndTo::read, FromAndTo[]::new);

        public LatLonPoint a;
        public LatLonPoint b;
        public String c;
        public String d;
        public String e;
        public String f;

        public FromAndTo() {
        }

        private static FromAndTo read(Parcel in) {
            FromAndTo value = new FromAndTo();
            value.readFields(in);
            return value;
        }

        protected void readFields(Parcel in) {
            a = in.readParcelable(LatLonPoint.class.getClassLoader());
            b = in.readParcelable(LatLonPoint.class.getClassLoader());
            c = in.readString();
            d = in.readString();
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
            dest.writeString(c);
            dest.writeString(d);
            dest.writeString(e);
            dest.writeString(f);
        }
    }

    /** A ride route query, laid out in a parcel as app/route/parcel/RouteParcelCreator (type 27) reads it. */
    public static class RideRouteQuery implements Parcelable {
        public static final Parcelable.Creator<RideRouteQuery> CREATOR = new StandInCreator<>(RideRouteQuery::read, RideRouteQuery[]::new);

        public RouteSearch.FromAndTo a;
        public int b;
        public String c;

        public RideRouteQuery() {
        }

        private static RideRouteQuery read(Parcel in) {
            RideRouteQuery value = new RideRouteQuery();
            value.a = in.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
            value.b = in.readInt();
            value.c = in.readString();
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(a, flags);
            dest.writeInt(b);
            dest.writeString(c);
        }
    }

    /** A truck route query, laid out in a parcel as app/route/parcel/RouteParcelCreator (type 28) reads it. */
    public static class TruckRouteQuery implements Parcelable {
        public static final Parcelable.Creator<TruckRouteQuery> CREATOR = new StandInCreator<>(TruckRouteQuery::read, TruckRouteQuery[]::new);

        public RouteSearch.FromAndTo a;
        public int b;
        public int c;
        public List<LatLonPoint> d;
        public float e;
        public float f;
        public float g;
        public float h;
        public float i;
        public String j;

        public TruckRouteQuery() {
        }

        private static TruckRouteQuery read(Parcel in) {
            TruckRouteQuery value = new TruckRouteQuery();
            value.a = in.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
            value.b = in.readInt();
            value.c = in.readInt();
            value.d = in.createTypedArrayList(LatLonPoint.CREATOR);
            value.e = in.readFloat();
            value.f = in.readFloat();
            value.g = in.readFloat();
            value.h = in.readFloat();
            value.i = in.readFloat();
            value.j = in.readString();
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(a, flags);
            dest.writeInt(b);
            dest.writeInt(c);
            dest.writeTypedList(d);
            dest.writeFloat(e);
            dest.writeFloat(f);
            dest.writeFloat(g);
            dest.writeFloat(h);
            dest.writeFloat(i);
            dest.writeString(j);
        }
    }

    /** A walk route query, laid out in a parcel as app/route/parcel/RouteParcelCreator (its default case) reads it. */
    public static class WalkRouteQuery implements Parcelable {
        public static final Parcelable.Creator<WalkRouteQuery> CREATOR = new StandInCreator<>(WalkRouteQuery::read, WalkRouteQuery[]::new);

        public RouteSearch.FromAndTo a;
        public int b;
        public String c;

        public WalkRouteQuery() {
        }

        private static WalkRouteQuery read(Parcel in) {
            WalkRouteQuery value = new WalkRouteQuery();
            value.a = in.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
            value.b = in.readInt();
            value.c = in.readString();
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(a, flags);
            dest.writeInt(b);
            dest.writeString(c);
        }
    }
}
