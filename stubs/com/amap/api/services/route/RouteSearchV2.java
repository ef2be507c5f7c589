// Stand-in for the AMap SDK (com.amap.api.services.route): holder of the route search (V2) queries,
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

public class RouteSearchV2 {
    /** Drive mode codes; app/route/parcel/ParcelCreator presets a query with DEFAULT. */
    public enum DriveMode {
        DEFAULT(0);

        public final int value;

        DriveMode(int value) {
            this.value = value;
        }
    }

    /** A bus route query, laid out in a parcel as app/route/parcel/ParcelCreator (type 1) reads it. */
    public static class BusRouteQuery implements Parcelable {
        public static final Parcelable.Creator<BusRouteQuery> CREATOR = new StandInCreator<>(BusRouteQuery::read, BusRouteQuery[]::new);

        public RouteSearchV2.FromAndTo a;
        public int b;
        public String c;
        public String d;
        public String e;
        public String f;
        public int g;
        public String h;
        public String i;
        public String j;
        public String k;
        public int l;
        public int m;
        public int n;
        public int o;

        public BusRouteQuery() {
        }

        private static BusRouteQuery read(Parcel in) {
            BusRouteQuery value = new BusRouteQuery();
            value.a = in.readParcelable(RouteSearchV2.FromAndTo.class.getClassLoader());
            value.b = in.readInt();
            value.c = in.readString();
            value.g = in.readInt();
            value.d = in.readString();
            value.o = in.readInt();
            value.h = in.readString();
            value.i = in.readString();
            value.e = in.readString();
            value.f = in.readString();
            value.n = in.readInt();
            value.m = in.readInt();
            value.l = in.readInt();
            value.j = in.readString();
            value.k = in.readString();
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
            dest.writeInt(g);
            dest.writeString(d);
            dest.writeInt(o);
            dest.writeString(h);
            dest.writeString(i);
            dest.writeString(e);
            dest.writeString(f);
            dest.writeInt(n);
            dest.writeInt(m);
            dest.writeInt(l);
            dest.writeString(j);
            dest.writeString(k);
        }
    }

    /** A drive route query, laid out in a parcel as app/route/parcel/ParcelCreator (type 2) reads it. */
    public static class DriveRouteQuery implements Parcelable {
        public static final Parcelable.Creator<DriveRouteQuery> CREATOR = new StandInCreator<>(DriveRouteQuery::read, DriveRouteQuery[]::new);

        public RouteSearchV2.FromAndTo a;
        public int b;
        public List<LatLonPoint> c;
        public List<List<LatLonPoint>> d;
        public String e;
        public boolean f;
        public int g;
        public String h;
        public int i;

        public DriveRouteQuery() {
        }

        private static DriveRouteQuery read(Parcel in) {
            DriveRouteQuery value = new DriveRouteQuery();
            value.a = in.readParcelable(RouteSearchV2.FromAndTo.class.getClassLoader());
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
            value.i = in.readInt();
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
            dest.writeInt(i);
        }
    }

    /** The start and end of a route query, laid out in a parcel as app/route/parcel/ParcelCreator (type 3) reads it. */
    public static class FromAndTo extends RouteSearch.FromAndTo {
        public static final Parcelable.Creator<FromAndTo> CREATOR = new StandInCreator<>(FromAndTo::read, FromAndTo[]::new);

        public FromAndTo() {
        }

        private static FromAndTo read(Parcel in) {
            FromAndTo value = new FromAndTo();
            value.readFields(in);
            return value;
        }
    }

    /** A ride route query, laid out in a parcel as app/route/parcel/ParcelCreator (type 4) reads it. */
    public static class RideRouteQuery implements Parcelable {
        public static final Parcelable.Creator<RideRouteQuery> CREATOR = new StandInCreator<>(RideRouteQuery::read, RideRouteQuery[]::new);

        public RouteSearchV2.FromAndTo a;
        public int b;
        public int c;

        public RideRouteQuery() {
        }

        private static RideRouteQuery read(Parcel in) {
            RideRouteQuery value = new RideRouteQuery();
            value.a = in.readParcelable(RouteSearchV2.FromAndTo.class.getClassLoader());
            value.c = in.readInt();
            value.b = in.readInt();
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(a, flags);
            dest.writeInt(c);
            dest.writeInt(b);
        }
    }

    /** A walk route query, laid out in a parcel as app/route/parcel/ParcelCreator (type 5) reads it. */
    public static class WalkRouteQuery implements Parcelable {
        public static final Parcelable.Creator<WalkRouteQuery> CREATOR = new StandInCreator<>(WalkRouteQuery::read, WalkRouteQuery[]::new);

        public RouteSearchV2.FromAndTo a;
        public int b;
        public boolean c;
        public int d;

        public WalkRouteQuery() {
        }

        private static WalkRouteQuery read(Parcel in) {
            WalkRouteQuery value = new WalkRouteQuery();
            value.a = in.readParcelable(RouteSearchV2.FromAndTo.class.getClassLoader());
            boolean[] flags = new boolean[1];
            in.readBooleanArray(flags);
            value.c = flags[0];
            value.d = in.readInt();
            value.b = in.readInt();
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(a, flags);
            dest.writeBooleanArray(new boolean[] {c});
            dest.writeInt(d);
            dest.writeInt(b);
        }
    }
}
