/*
 * Rebuilds route objects (doorways, driving, riding, rail and bus paths and steps, search results
 * and route queries) from an Android Parcel, choosing the type by an integer fixed when the
 * creator is built. createFromParcel does one of three things: it hands the parcel to a type's own
 * constructor, it fills public fields by reading values one after another, or it mixes both. When
 * it mixes both, the constructor sees the parcel first. Nested objects and lists are read through
 * the library types' own CREATOR objects or class loaders, so one parcel can carry a whole tree of
 * results. newArray uses the same integer to create typed arrays.
 */
package app.route.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DrivePathV2;
import com.amap.api.services.route.DrivePlanPath;
import com.amap.api.services.route.DrivePlanStep;
import com.amap.api.services.route.DriveRoutePlanResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveRouteResultV2;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.DriveStepV2;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.Railway;
import com.amap.api.services.route.RailwaySpace;
import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideRouteResultV2;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RoutePlanResult;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearchCity;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.TimeInfo;

import java.util.ArrayList;

/**
 * Creates the route model objects from a parcel; {@code kind} selects which type is read
 */
public final class RouteParcelCreator implements Parcelable.Creator {

    /**
     * Selects the branch in both createFromParcel and newArray. Values 0 to 28 have explicit
     * cases, and every other value, including negatives, falls to the walking-query default in
     * both methods.
     */
    public final int kind;

    /**
     * The kind cannot change after construction, so one creator instance always produces one type
     * and a separate instance is needed for each type.
     */
    public RouteParcelCreator(final int kind) {
        this.kind = kind;
    }

    /**
     * Reads values in strict sequence because a Parcel keeps a single read position. Each branch's
     * order of reads must match the order in which the values were written, or every later field
     * is taken from the wrong offset.
     */
    @Override
    public Object createFromParcel(final Parcel source) {
        // Every case returns, so there is no fall-through between kinds.
        switch (kind) {
            case 0:
                final Doorway doorwayObject = new Doorway();
                doorwayObject.a = source.readString();
                // readParcelable yields null when a null parcelable was written, so this point
                // field can end up null; the cast throws ClassCastException if a different
                // parcelable sits at this position.
                doorwayObject.b = (LatLonPoint) source.readParcelable(LatLonPoint.class.getClassLoader());
                return doorwayObject;
            case 1:
                // The constructor receives the parcel before the assignments below, so whatever it
                // consumes comes first in the stream and these fields follow it.
                final DrivePath driveObject = new DrivePath(source);
                // The empty list set here is replaced by createTypedArrayList below, which returns
                // null when the list was written as null, so the field is not guaranteed to be
                // non-null afterwards.
                driveObject.h = new ArrayList<>();
                driveObject.d = source.readString();
                driveObject.e = source.readFloat();
                driveObject.f = source.readFloat();
                // Steps are read through DriveStep's own CREATOR, and the int that follows is read
                // only after the whole length-prefixed step list has been consumed.
                driveObject.h = source.createTypedArrayList(DriveStep.CREATOR);
                driveObject.g = source.readInt();
                return driveObject;
            case 2:
                final DrivePathV2 doublePathObj = new DrivePathV2(source);
                doublePathObj.d = new ArrayList<>();
                new ArrayList<>();
                source.readString();
                doublePathObj.d = source.createTypedArrayList(DriveStepV2.CREATOR);
                return doublePathObj;
            case 3:
                final DrivePlanPath drivePlanPathObj = new DrivePlanPath();
                drivePlanPathObj.c = new ArrayList<>();
                drivePlanPathObj.a = source.readFloat();
                drivePlanPathObj.b = source.readInt();
                drivePlanPathObj.c = source.createTypedArrayList(DrivePlanStep.CREATOR);
                return drivePlanPathObj;
            case 4:
                final DrivePlanStep drivePlanStepObj = new DrivePlanStep();
                drivePlanStepObj.e = new ArrayList<>();
                drivePlanStepObj.a = source.readString();
                drivePlanStepObj.b = source.readString();
                drivePlanStepObj.c = source.readFloat();
                // The flag is stored as an int: 1 gives true, and any other value, such as 0 or 2,
                // gives false.
                drivePlanStepObj.d = source.readInt() == 1;
                source.readFloat();
                drivePlanStepObj.e = source.createTypedArrayList(LatLonPoint.CREATOR);
                return drivePlanStepObj;
            case 5:
                // Two length-prefixed lists and then a query object are read after whatever the
                // constructor consumes. Swapping the two list reads would parse path data as time
                // data.
                final DriveRoutePlanResult driveRoutePlanResultObj = new DriveRoutePlanResult(source);
                driveRoutePlanResultObj.c = new ArrayList<>();
                driveRoutePlanResultObj.d = new ArrayList<>();
                driveRoutePlanResultObj.c = source.createTypedArrayList(DrivePlanPath.CREATOR);
                driveRoutePlanResultObj.d = source.createTypedArrayList(TimeInfo.CREATOR);
                // The query is restored with its own class's loader so that its CREATOR can be
                // located.
                driveRoutePlanResultObj.e = (RouteSearch.DrivePlanQuery) source.readParcelable(RouteSearch.DrivePlanQuery.class.getClassLoader());
                return driveRoutePlanResultObj;
            case 6:
                final DriveRouteResult driveRouteResultObj = new DriveRouteResult(source);
                driveRouteResultObj.d = new ArrayList<>();
                driveRouteResultObj.c = source.readFloat();
                // Each driving path in the list is rebuilt through DrivePath.CREATOR, which
                // reaches the same kind of per-path reading that case 1 performs.
                driveRouteResultObj.d = source.createTypedArrayList(DrivePath.CREATOR);
                driveRouteResultObj.e = (RouteSearch.DriveRouteQuery) source.readParcelable(RouteSearch.DriveRouteQuery.class.getClassLoader());
                return driveRouteResultObj;
            case 7:
                final DriveRouteResultV2 v2Obj = new DriveRouteResultV2(source);
                v2Obj.d = new ArrayList<>();
                v2Obj.c = source.readFloat();
                // The V2 result nests V2 paths, and V2 paths in turn nest V2 steps (case 9), so
                // one read here can walk three levels of objects.
                v2Obj.d = source.createTypedArrayList(DrivePathV2.CREATOR);
                v2Obj.e = (RouteSearchV2.DriveRouteQuery) source.readParcelable(RouteSearchV2.DriveRouteQuery.class.getClassLoader());
                return v2Obj;
            case 8:
                final DriveStep driveStepObj = new DriveStep();
                driveStepObj.i = new ArrayList<>();
                driveStepObj.l = new ArrayList<>();
                driveStepObj.m = new ArrayList<>();
                driveStepObj.a = source.readString();
                driveStepObj.b = source.readString();
                driveStepObj.c = source.readString();
                driveStepObj.d = source.readFloat();
                driveStepObj.e = source.readFloat();
                driveStepObj.f = source.readFloat();
                driveStepObj.g = source.readString();
                driveStepObj.h = source.readFloat();
                driveStepObj.i = source.createTypedArrayList(LatLonPoint.CREATOR);
                driveStepObj.j = source.readString();
                driveStepObj.k = source.readString();
                driveStepObj.l = source.createTypedArrayList(RouteSearchCity.CREATOR);
                driveStepObj.m = source.createTypedArrayList(TMC.CREATOR);
                return driveStepObj;
            case 9:
                final DriveStepV2 driveStepV2Obj = new DriveStepV2();
                driveStepV2Obj.d = new ArrayList<>();
                driveStepV2Obj.e = new ArrayList<>();
                driveStepV2Obj.f = new ArrayList<>();
                driveStepV2Obj.a = source.readString();
                driveStepV2Obj.b = source.readString();
                driveStepV2Obj.c = source.readString();
                driveStepV2Obj.d = source.createTypedArrayList(LatLonPoint.CREATOR);
                driveStepV2Obj.e = source.createTypedArrayList(RouteSearchCity.CREATOR);
                driveStepV2Obj.f = source.createTypedArrayList(TMC.CREATOR);
                return driveStepV2Obj;
            case 10:
                // Path, Railway, RoutePlanResult and RouteResult are rebuilt entirely by their own
                // parcel constructors; this creator adds nothing to them.
                return new Path(source);
            case 11:
                return new Railway(source);
            case 12:
                final RailwaySpace railwaySpaceObj = new RailwaySpace();
                railwaySpaceObj.a = source.readString();
                railwaySpaceObj.b = source.readFloat();
                return railwaySpaceObj;
            case 13:
                final RailwayStationItem railwayStationItemObj = new RailwayStationItem();
                // These false values are placeholders; both are replaced from the boolean array
                // read below.
                railwayStationItemObj.f = false;
                railwayStationItemObj.g = false;
                railwayStationItemObj.a = source.readString();
                railwayStationItemObj.b = source.readString();
                railwayStationItemObj.c = (LatLonPoint) source.readParcelable(LatLonPoint.class.getClassLoader());
                railwayStationItemObj.d = source.readString();
                railwayStationItemObj.e = source.readString();
                // The array length must equal the length that was written, because
                // Parcel.readBooleanArray throws a RuntimeException on a mismatch. Exactly two
                // flags are therefore expected at this position.
                boolean[] mbs = new boolean[2];
                source.readBooleanArray(mbs);
                // Element 0 goes to f and element 1 to g, so the order of the written flags
                // decides which field receives which.
                railwayStationItemObj.f = mbs[0];
                railwayStationItemObj.g = mbs[1];
                railwayStationItemObj.h = source.readFloat();
                return railwayStationItemObj;
            case 14:
                final RidePath rideObj = new RidePath(source);
                rideObj.d = new ArrayList<>();
                // Steps are rebuilt through RideStep's CREATOR, the same type that case 17 reads
                // field by field.
                rideObj.d = source.createTypedArrayList(RideStep.CREATOR);
                return rideObj;
            case 15:
                final RideRouteResult rideRouteObj = new RideRouteResult(source);
                rideRouteObj.c = new ArrayList<>();
                rideRouteObj.c = source.createTypedArrayList(RidePath.CREATOR);
                rideRouteObj.d = (RouteSearch.RideRouteQuery) source.readParcelable(RouteSearch.RideRouteQuery.class.getClassLoader());
                return rideRouteObj;
            case 16:
                final RideRouteResultV2 v2RideObj = new RideRouteResultV2(source);
                v2RideObj.c = new ArrayList<>();
                v2RideObj.c = source.createTypedArrayList(RidePath.CREATOR);
                v2RideObj.d = (RouteSearchV2.RideRouteQuery) source.readParcelable(RouteSearch.RideRouteQuery.class.getClassLoader());
                return v2RideObj;
            case 17:
                final RideStep rideStepObj = new RideStep();
                rideStepObj.f = new ArrayList<>();
                rideStepObj.a = source.readString();
                rideStepObj.b = source.readString();
                rideStepObj.c = source.readString();
                rideStepObj.d = source.readFloat();
                rideStepObj.e = source.readFloat();
                rideStepObj.f = source.createTypedArrayList(LatLonPoint.CREATOR);
                rideStepObj.g = source.readString();
                rideStepObj.h = source.readString();
                return rideStepObj;
            case 18:
                // Two station items, a point list, an int, a station list and a float follow the
                // constructor's reads, in that order.
                final RouteBusLineItem busLineItemObj = new RouteBusLineItem(source);
                busLineItemObj.r = new ArrayList<>();
                busLineItemObj.t = new ArrayList<>();
                busLineItemObj.p = (BusStationItem) source.readParcelable(BusStationItem.class.getClassLoader());
                busLineItemObj.q = (BusStationItem) source.readParcelable(BusStationItem.class.getClassLoader());
                busLineItemObj.r = source.createTypedArrayList(LatLonPoint.CREATOR);
                busLineItemObj.s = source.readInt();
                busLineItemObj.t = source.createTypedArrayList(BusStationItem.CREATOR);
                busLineItemObj.u = source.readFloat();
                return busLineItemObj;
            case 19:
                // Only the two endpoint points are read here, and either may be null if it was
                // written as null.
                final RouteBusWalkItem walkItemObj = new RouteBusWalkItem(source);
                walkItemObj.e = (LatLonPoint) source.readParcelable(LatLonPoint.class.getClassLoader());
                walkItemObj.f = (LatLonPoint) source.readParcelable(LatLonPoint.class.getClassLoader());
                return walkItemObj;
            case 20:
                return new RoutePlanResult(source);
            case 21:
                final RouteRailwayItem routeRailwayItemObj = new RouteRailwayItem(source);
                routeRailwayItemObj.i = new ArrayList<>();
                routeRailwayItemObj.j = new ArrayList<>();
                routeRailwayItemObj.k = new ArrayList<>();
                routeRailwayItemObj.c = source.readString();
                routeRailwayItemObj.d = source.readString();
                routeRailwayItemObj.e = source.readFloat();
                routeRailwayItemObj.f = source.readString();
                // Start and end stations are single nullable items, followed by three
                // length-prefixed lists of stations, railways and spaces, in that order.
                routeRailwayItemObj.g = (RailwayStationItem) source.readParcelable(RailwayStationItem.class.getClassLoader());
                routeRailwayItemObj.h = (RailwayStationItem) source.readParcelable(RailwayStationItem.class.getClassLoader());
                routeRailwayItemObj.i = source.createTypedArrayList(RailwayStationItem.CREATOR);
                routeRailwayItemObj.j = source.createTypedArrayList(Railway.CREATOR);
                routeRailwayItemObj.k = source.createTypedArrayList(RailwaySpace.CREATOR);
                return routeRailwayItemObj;
            case 22:
                return new RouteResult(source);
            case 23:
                final RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery();
                // "base" is a default that the string read at the end of this case overwrites, so
                // the parcel's value wins whenever the case completes.
                busRouteQuery.f = "base";
                busRouteQuery.a = (RouteSearch.FromAndTo) source.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
                busRouteQuery.b = source.readInt();
                busRouteQuery.c = source.readString();
                busRouteQuery.e = source.readInt();
                busRouteQuery.d = source.readString();
                busRouteQuery.f = source.readString();
                return busRouteQuery;
            case 24:
                final RouteSearch.DrivePlanQuery drivePlanQuery = new RouteSearch.DrivePlanQuery();
                // These five int defaults are each overwritten by the five readInt calls that
                // follow, in the same c-to-g order.
                drivePlanQuery.c = 1;
                drivePlanQuery.d = 0;
                drivePlanQuery.e = 0;
                drivePlanQuery.f = 0;
                drivePlanQuery.g = 48;
                drivePlanQuery.a = (RouteSearch.FromAndTo) source.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
                drivePlanQuery.b = source.readString();
                drivePlanQuery.c = source.readInt();
                drivePlanQuery.d = source.readInt();
                drivePlanQuery.e = source.readInt();
                drivePlanQuery.f = source.readInt();
                drivePlanQuery.g = source.readInt();
                return drivePlanQuery;
            case 25:
                final RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery();
                // All four defaults here are replaced by the reads at the end of the case. h
                // starts as null and is then set from a string that may itself be null.
                driveRouteQuery.f = true;
                driveRouteQuery.g = 0;
                driveRouteQuery.h = null;
                driveRouteQuery.i = "base";
                driveRouteQuery.a = (RouteSearch.FromAndTo) source.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
                driveRouteQuery.b = source.readInt();
                driveRouteQuery.c = source.createTypedArrayList(LatLonPoint.CREATOR);
                // A count of point lists follows the single point list read above; each counted
                // list is read separately in the loop.
                final int size = source.readInt();
                // A count of 0 leaves d null rather than empty, while any other count, even a
                // negative one, creates a list. For -1 the loop below does not run and d ends as
                // an empty list; for 3 it holds three inner lists.
                if (size == 0) {
                    driveRouteQuery.d = null;
                } else {
                    driveRouteQuery.d = new ArrayList<>();
                }
                // Inner lists are read in turn, so with a size of 2, two length-prefixed point
                // lists are consumed before the string below. An inner list written as null is
                // added as a null element.
                for (int i = 0; i < size; i++) {
                    driveRouteQuery.d.add(source.createTypedArrayList(LatLonPoint.CREATOR));
                }
                driveRouteQuery.e = source.readString();
                // Stored as an int, where only 1 means true.
                driveRouteQuery.f = source.readInt() == 1;
                driveRouteQuery.g = source.readInt();
                driveRouteQuery.h = source.readString();
                driveRouteQuery.i = source.readString();
                return driveRouteQuery;
            case 26:
                // Two nullable points and then four strings are read, in that order; the points
                // use LatLonPoint's loader.
                final RouteSearch.FromAndTo fromAndto = new RouteSearch.FromAndTo();
                fromAndto.a = (LatLonPoint) source.readParcelable(LatLonPoint.class.getClassLoader());
                fromAndto.b = (LatLonPoint) source.readParcelable(LatLonPoint.class.getClassLoader());
                fromAndto.c = source.readString();
                fromAndto.d = source.readString();
                fromAndto.e = source.readString();
                fromAndto.f = source.readString();
                return fromAndto;
            case 27:
                final RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery();
                // The default string is replaced by the read below once the endpoints and the int
                // have been consumed.
                rideRouteQuery.c = "base";
                rideRouteQuery.a = (RouteSearch.FromAndTo) source.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
                rideRouteQuery.b = source.readInt();
                rideRouteQuery.c = source.readString();
                return rideRouteQuery;
            case 28:
                final RouteSearch.TruckRouteQuery truckRouteQuery = new RouteSearch.TruckRouteQuery();
                // b defaults to 2 and j to "base"; both are overwritten by the reads below, with b
                // read right after the endpoints and j read last.
                truckRouteQuery.b = 2;
                truckRouteQuery.j = "base";
                truckRouteQuery.a = (RouteSearch.FromAndTo) source.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
                truckRouteQuery.b = source.readInt();
                truckRouteQuery.c = source.readInt();
                truckRouteQuery.d = source.createTypedArrayList(LatLonPoint.CREATOR);
                truckRouteQuery.e = source.readFloat();
                truckRouteQuery.f = source.readFloat();
                truckRouteQuery.g = source.readFloat();
                truckRouteQuery.h = source.readFloat();
                truckRouteQuery.i = source.readFloat();
                truckRouteQuery.j = source.readString();
                return truckRouteQuery;
            // Reached for kind 29 and for every value outside 0 to 28, so an unexpected kind
            // yields a walking query read from the parcel.
            default:
                final RouteSearch.WalkRouteQuery walkRouteQuery = new RouteSearch.WalkRouteQuery();
                walkRouteQuery.c = "base";
                walkRouteQuery.a = (RouteSearch.FromAndTo) source.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
                walkRouteQuery.b = source.readInt();
                walkRouteQuery.c = source.readString();
                return walkRouteQuery;
        }
    }

    /**
     * The size is passed straight to the array constructor, so a negative size throws
     * NegativeArraySizeException. Where an array is returned, its element class matches the type
     * the same kind produces in createFromParcel.
     */
    @Override
    public Object[] newArray(final int size) {

        switch (kind) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return new DriveRoutePlanResult[size];
            case 6:
                return new DriveRouteResult[size];
            case 7:
                return new DriveRouteResultV2[size];
            case 8:
                return null;
            case 9:
                return null;
            case 10:
                return null;
            case 11:
                return new Railway[size];
            case 12:
                return new RailwaySpace[size];
            case 13:
                return new RailwayStationItem[size];
            case 14:
                return null;
            case 15:
                return new RideRouteResult[size];
            case 16:
                return new RideRouteResultV2[size];
            case 17:
                return new RideStep[size];
            case 18:
                return null;
            case 19:
                return null;
            case 20:
                return new RoutePlanResult[size];
            case 21:
                return new RouteRailwayItem[size];
            case 22:
                return new RouteResult[size];
            case 23:
                return new RouteSearch.BusRouteQuery[size];
            case 24:
                return new RouteSearch.DrivePlanQuery[size];
            case 25:
                return new RouteSearch.DriveRouteQuery[size];
            case 26:
                return new RouteSearch.FromAndTo[size];
            case 27:
                return new RouteSearch.RideRouteQuery[size];
            case 28:
                return new RouteSearch.TruckRouteQuery[size];
            // Mirrors createFromParcel's default, so any kind without its own case gets
            // walking-query arrays.
            default:
                return new RouteSearch.WalkRouteQuery[size];
        }
    }

}
