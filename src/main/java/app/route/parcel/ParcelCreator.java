/*
 * Rebuilds route, weather and Play services objects from an Android Parcel, with one integer
 * chosen at construction picking which object every call produces. createFromParcel reads in two
 * different ways. For type numbers 0 to 22 the parcel carries no field tags, so each branch reads
 * the fields in one fixed sequence straight into the new object's fields. For 23 to 28 and every
 * other number, a SharedBase call first gives an end position, then a loop reads tagged fields in
 * any order until that position is reached. newArray uses the same type number.
 */
package app.route.parcel;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.District;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearchCity;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.RouteSearchV2.DriveMode;
import com.amap.api.services.route.SearchCity;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.TaxiItem;
import com.amap.api.services.route.TaxiItemV2;
import com.amap.api.services.route.TimeInfo;
import com.amap.api.services.route.TimeInfosElement;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.TruckStep;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkRouteResultV2;
import com.amap.api.services.route.WalkStep;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherLive;
import com.bumptech.glide.SharedBase;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

import java.util.ArrayList;

/**
 * One instance serves one Parcelable type, so a separate creator must be built for each type
 * number.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. Numbers 0 to 28 each have their
     * own case, and any other value, negative ones included, falls to the Status decoding.
     */
    public final int type;

    /**
     * The number is stored without a range check, so an unexpected value such as 40 quietly
     * produces Status objects rather than failing.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // In cases 0 to 22 every read depends on the previous one having consumed exactly its own
        // bytes, so inserting, removing or reordering a read shifts all later fields to the wrong
        // values.
        switch (this.type) {
            case 0:
                // The constructor gets the parcel before the district list is read, so whatever it
                // consumes must come first in the stream. The districts follow, rebuilt with
                // District.CREATOR.
                RouteSearchCity routeSearchCity = new RouteSearchCity(parcel);
                routeSearchCity.d = new ArrayList();
                routeSearchCity.d = parcel.createTypedArrayList(District.CREATOR);
                return routeSearchCity;
            case 1:
                RouteSearchV2.BusRouteQuery busRouteQuery = new RouteSearchV2.BusRouteQuery();
                busRouteQuery.b = 0;
                busRouteQuery.g = 0;
                busRouteQuery.l = 5;
                busRouteQuery.m = 0;
                busRouteQuery.n = 4;
                busRouteQuery.o = 1;
                // The reads below follow the writer's sequence, not field-name order: the second
                // int goes to g and the next three ints to o, n, m and l in a scattered pattern.
                // Keep the two sides matched exactly.
                busRouteQuery.a = (RouteSearchV2.FromAndTo) parcel.readParcelable(RouteSearchV2.FromAndTo.class.getClassLoader());
                busRouteQuery.b = parcel.readInt();
                busRouteQuery.c = parcel.readString();
                busRouteQuery.g = parcel.readInt();
                busRouteQuery.d = parcel.readString();
                busRouteQuery.o = parcel.readInt();
                busRouteQuery.h = parcel.readString();
                busRouteQuery.i = parcel.readString();
                busRouteQuery.e = parcel.readString();
                busRouteQuery.f = parcel.readString();
                busRouteQuery.n = parcel.readInt();
                busRouteQuery.m = parcel.readInt();
                busRouteQuery.l = parcel.readInt();
                busRouteQuery.j = parcel.readString();
                busRouteQuery.k = parcel.readString();
                return busRouteQuery;
            case 2:
                RouteSearchV2.DriveRouteQuery driveRouteQuery = new RouteSearchV2.DriveRouteQuery();
                driveRouteQuery.b = DriveMode.DEFAULT.value;
                driveRouteQuery.f = true;
                driveRouteQuery.g = 0;
                driveRouteQuery.h = null;
                driveRouteQuery.i = 1;
                // Android's readParcelable returns null when a null was written, so the endpoints
                // may be null on a query that had none.
                driveRouteQuery.a = (RouteSearchV2.FromAndTo) parcel.readParcelable(RouteSearchV2.FromAndTo.class.getClassLoader());
                driveRouteQuery.b = parcel.readInt();
                // createTypedArrayList returns null when the stored count is negative, so c can be
                // null rather than empty.
                driveRouteQuery.c = parcel.createTypedArrayList(LatLonPoint.CREATOR);
                // This count says how many point lists follow. Each list is a complete typed list
                // with its own count.
                int listCount = parcel.readInt();
                // A zero count leaves d null instead of an empty list, so readers of d must handle
                // null. A negative count skips this test, makes an empty list, and the loop below
                // never runs.
                if (listCount == 0) {
                    driveRouteQuery.d = null;
                } else {
                    driveRouteQuery.d = new ArrayList();
                }
                // With a count of 2, two typed LatLonPoint lists are read one after another and
                // appended in that order, so d.get(0) is the first list written.
                for (int index = 0; index < listCount; index++) {
                    driveRouteQuery.d.add(parcel.createTypedArrayList(LatLonPoint.CREATOR));
                }
                driveRouteQuery.e = parcel.readString();
                // The flag travels as an int and only exactly 1 gives true. A stored 0 or 2 both
                // become false.
                driveRouteQuery.f = parcel.readInt() == 1;
                driveRouteQuery.g = parcel.readInt();
                driveRouteQuery.h = parcel.readString();
                driveRouteQuery.i = parcel.readInt();
                return driveRouteQuery;
            case 3:
                RouteSearchV2.FromAndTo fromAndTo = new RouteSearchV2.FromAndTo();
                fromAndTo.a = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                fromAndTo.b = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                fromAndTo.c = parcel.readString();
                fromAndTo.d = parcel.readString();
                fromAndTo.e = parcel.readString();
                fromAndTo.f = parcel.readString();
                return fromAndTo;
            case 4:
                RouteSearchV2.RideRouteQuery rideRouteQuery = new RouteSearchV2.RideRouteQuery();
                rideRouteQuery.b = 1;
                rideRouteQuery.c = 1;
                rideRouteQuery.a = (RouteSearchV2.FromAndTo) parcel.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
                rideRouteQuery.c = parcel.readInt();
                rideRouteQuery.b = parcel.readInt();
                return rideRouteQuery;
            case 5:
                RouteSearchV2.WalkRouteQuery walkRouteQuery = new RouteSearchV2.WalkRouteQuery();
                walkRouteQuery.b = 1;
                walkRouteQuery.c = false;
                walkRouteQuery.d = 1;
                walkRouteQuery.a = (RouteSearchV2.FromAndTo) parcel.readParcelable(RouteSearchV2.FromAndTo.class.getClassLoader());
                boolean[] flags = new boolean[1];
                // The platform's readBooleanArray needs the stored array length to match this
                // array's length of one; any other stored length makes the read throw.
                parcel.readBooleanArray(flags);
                walkRouteQuery.c = flags[0];
                walkRouteQuery.d = parcel.readInt();
                walkRouteQuery.b = parcel.readInt();
                return walkRouteQuery;
            case 6:
                // SearchCity reads all its fields itself through its parcel constructor.
                return new SearchCity(parcel);
            case 7:
                TMC tmc = new TMC();
                tmc.c = new ArrayList();
                // The int comes first, then the string, then the point list, and the writer must
                // use this order.
                tmc.a = parcel.readInt();
                tmc.b = parcel.readString();
                tmc.c = parcel.createTypedArrayList(LatLonPoint.CREATOR);
                return tmc;
            case 8:
                TaxiItem taxiItem = new TaxiItem();
                // Two points, two floats and two strings are read in that order.
                taxiItem.a = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                taxiItem.b = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                taxiItem.c = parcel.readFloat();
                taxiItem.d = parcel.readFloat();
                taxiItem.e = parcel.readString();
                taxiItem.f = parcel.readString();
                return taxiItem;
            case 9:
                TaxiItemV2 taxiItemV2 = new TaxiItemV2();
                taxiItemV2.h = new ArrayList();
                // The first six reads repeat the TaxiItem layout of case 8. After them come one
                // extra float and a point list.
                taxiItemV2.a = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                taxiItemV2.b = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                taxiItemV2.c = parcel.readFloat();
                taxiItemV2.d = parcel.readFloat();
                taxiItemV2.e = parcel.readString();
                taxiItemV2.f = parcel.readString();
                taxiItemV2.g = parcel.readFloat();
                taxiItemV2.h = parcel.createTypedArrayList(LatLonPoint.CREATOR);
                return taxiItemV2;
            case 10:
                TimeInfo timeInfo = new TimeInfo();
                timeInfo.b = new ArrayList();
                timeInfo.a = parcel.readInt();
                // Each element is decoded by TimeInfosElement.CREATOR, whose elements in turn hold
                // TMC lists, and those hold LatLonPoint lists, so one TimeInfo read walks three
                // levels of nested typed lists.
                timeInfo.b = parcel.createTypedArrayList(TimeInfosElement.CREATOR);
                return timeInfo;
            case 11:
                TimeInfosElement timeInfosElement = new TimeInfosElement();
                timeInfosElement.e = new ArrayList();
                timeInfosElement.a = parcel.readInt();
                timeInfosElement.b = parcel.readFloat();
                timeInfosElement.c = parcel.readFloat();
                timeInfosElement.d = parcel.readInt();
                // The TMC list comes last, after two ints and two floats, and each element goes
                // through TMC.CREATOR.
                timeInfosElement.e = parcel.createTypedArrayList(TMC.CREATOR);
                return timeInfosElement;
            case 12:
                TruckPath truckPath = new TruckPath();
                truckPath.a = parcel.readFloat();
                // b is read as a long between two other values, so the writer must use writeLong
                // at this exact spot. A writeInt there would misalign every later field.
                truckPath.b = parcel.readLong();
                truckPath.c = parcel.readString();
                truckPath.d = parcel.readFloat();
                truckPath.e = parcel.readFloat();
                truckPath.f = parcel.readInt();
                truckPath.g = parcel.readInt();
                // The steps come last, and each one is decoded by TruckStep.CREATOR.
                truckPath.h = parcel.createTypedArrayList(TruckStep.CREATOR);
                return truckPath;
            case 13:
                TruckRouteRestult truckRouteRestult = new TruckRouteRestult();
                // Unlike most branches here, the list comes first and the two endpoints follow it.
                truckRouteRestult.a = parcel.createTypedArrayList(TruckPath.CREATOR);
                truckRouteRestult.b = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                truckRouteRestult.c = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                return truckRouteRestult;
            case 14:
                TruckStep truckStep = new TruckStep();
                truckStep.a = parcel.readString();
                truckStep.b = parcel.readString();
                truckStep.c = parcel.readString();
                truckStep.d = parcel.readFloat();
                truckStep.e = parcel.readFloat();
                truckStep.f = parcel.readFloat();
                truckStep.g = parcel.readString();
                truckStep.h = parcel.readFloat();
                // Three typed lists sit at different points in the sequence: points after the
                // eighth value, then cities and TMC entries at the end, with two strings between
                // them.
                truckStep.i = parcel.createTypedArrayList(LatLonPoint.CREATOR);
                truckStep.j = parcel.readString();
                truckStep.k = parcel.readString();
                truckStep.l = parcel.createTypedArrayList(RouteSearchCity.CREATOR);
                truckStep.m = parcel.createTypedArrayList(TMC.CREATOR);
                return truckStep;
            case 15:
                // WalkPath reads all its fields itself through its parcel constructor.
                return new WalkPath(parcel);
            case 16:
                // The constructor consumes its part of the parcel first. The path list and the
                // original query are then read from where it stopped.
                WalkRouteResult walkRouteResult = new WalkRouteResult(parcel);
                walkRouteResult.c = new ArrayList();
                walkRouteResult.c = parcel.createTypedArrayList(WalkPath.CREATOR);
                // The query is rebuilt with the class loader of RouteSearch.WalkRouteQuery, the
                // older query class.
                walkRouteResult.d = (RouteSearch.WalkRouteQuery) parcel.readParcelable(RouteSearch.WalkRouteQuery.class.getClassLoader());
                return walkRouteResult;
            case 17:
                // This follows the same layout as case 16, but the trailing query is a
                // RouteSearchV2.WalkRouteQuery.
                WalkRouteResultV2 walkRouteResultV2 = new WalkRouteResultV2(parcel);
                walkRouteResultV2.c = new ArrayList();
                walkRouteResultV2.c = parcel.createTypedArrayList(WalkPath.CREATOR);
                walkRouteResultV2.d = (RouteSearchV2.WalkRouteQuery) parcel.readParcelable(RouteSearchV2.WalkRouteQuery.class.getClassLoader());
                return walkRouteResultV2;
            case 18:
                WalkStep walkStep = new WalkStep();
                walkStep.f = new ArrayList();
                walkStep.a = parcel.readString();
                walkStep.b = parcel.readString();
                walkStep.c = parcel.readString();
                walkStep.d = parcel.readFloat();
                walkStep.e = parcel.readFloat();
                // The point list sits in the middle of the sequence, after two floats and before
                // two strings and a final int.
                walkStep.f = parcel.createTypedArrayList(LatLonPoint.CREATOR);
                walkStep.g = parcel.readString();
                walkStep.h = parcel.readString();
                walkStep.i = parcel.readInt();
                return walkStep;
            case 19:
                RoutePOIItem routePOIItem = new RoutePOIItem();
                // Two strings come first, then the location, two floats, and a final string.
                routePOIItem.a = parcel.readString();
                routePOIItem.b = parcel.readString();
                routePOIItem.c = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                routePOIItem.d = parcel.readFloat();
                routePOIItem.e = parcel.readFloat();
                routePOIItem.f = parcel.readString();
                return routePOIItem;
            case 20:
                LocalDayWeatherForecast localDayWeatherForecast = new LocalDayWeatherForecast();
                // Ten strings are read back to back, so a single missing or extra string on the
                // writing side shifts every later field by one.
                localDayWeatherForecast.a = parcel.readString();
                localDayWeatherForecast.b = parcel.readString();
                localDayWeatherForecast.c = parcel.readString();
                localDayWeatherForecast.d = parcel.readString();
                localDayWeatherForecast.e = parcel.readString();
                localDayWeatherForecast.f = parcel.readString();
                localDayWeatherForecast.g = parcel.readString();
                localDayWeatherForecast.h = parcel.readString();
                localDayWeatherForecast.i = parcel.readString();
                localDayWeatherForecast.j = parcel.readString();
                return localDayWeatherForecast;
            case 21:
                LocalWeatherForecast localWeatherForecast = new LocalWeatherForecast();
                localWeatherForecast.e = new ArrayList();
                localWeatherForecast.a = parcel.readString();
                localWeatherForecast.b = parcel.readString();
                localWeatherForecast.c = parcel.readString();
                localWeatherForecast.d = parcel.readString();
                // readArrayList reads untyped values, and the given class loader is used to
                // resolve any parcelable classes stored in the list.
                localWeatherForecast.e = parcel.readArrayList(LocalWeatherForecast.class.getClassLoader());
                return localWeatherForecast;
            case 22:
                LocalWeatherLive localWeatherLive = new LocalWeatherLive();
                // Nine strings are read in a fixed sequence, with no other types between them.
                localWeatherLive.a = parcel.readString();
                localWeatherLive.b = parcel.readString();
                localWeatherLive.c = parcel.readString();
                localWeatherLive.d = parcel.readString();
                localWeatherLive.e = parcel.readString();
                localWeatherLive.f = parcel.readString();
                localWeatherLive.g = parcel.readString();
                localWeatherLive.h = parcel.readString();
                localWeatherLive.i = parcel.readString();
                return localWeatherLive;
            case 23:
                // The returned position marks where this object's data ends. The loop below stops
                // there, and the object can come from a tagged layout written on either side.
                int connectionEnd = SharedBase.validateObjectHeader(parcel);
                int connectionVersion = 0;
                PendingIntent resolution = null;
                int connectionStatus = 0;
                // Each local holds its default until a matching field shows up, so a field that is
                // never written simply stays 0 or null.
                String errorMessage = null;
                // Every branch passes the header on to a SharedBase call, so each pass moves the position
                // forward before the bound is checked again.
                while (parcel.dataPosition() < connectionEnd) {
                    int header = parcel.readInt();
                    // The cast keeps only the low 16 bits as the field id. A header of 0x00080003,
                    // for example, gives id 3, while the full header still goes to SharedBase so
                    // it can use the other bits.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        connectionVersion = SharedBase.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        connectionStatus = SharedBase.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        resolution = SharedBase.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        // Unknown ids are passed over instead of failing, so a writer with extra
                        // fields can still be read. If an id appears twice, the later value
                        // replaces the earlier one.
                        SharedBase.skipUnknownField(parcel, header);
                    } else {
                        errorMessage = SharedBase.createString(parcel, header);
                    }
                }
                // This runs once the loop has stopped at or past the end position, and is given
                // that position to check the reading finished where expected.
                SharedBase.ensureAtEnd(parcel, connectionEnd);
                // The constructor wants version, status code, resolution and message in that
                // order, which is not the order of field ids 1, 2, 3, 4 mapped above.
                return new ConnectionResult(connectionVersion, connectionStatus, resolution, errorMessage);
            case 24:
                int featureEnd = SharedBase.validateObjectHeader(parcel);
                String featureName = null;
                // The version starts at -1 so a Feature written without field 3 comes back with -1
                // instead of 0.
                long featureVersion = -1;
                int oldVersion = 0;
                while (parcel.dataPosition() < featureEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        featureName = SharedBase.createString(parcel, header);
                    } else if (fieldId == 2) {
                        oldVersion = SharedBase.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        SharedBase.skipUnknownField(parcel, header);
                    } else {
                        // Field 3 is read directly as a long right after the SharedBase.checkFieldSize call with 8.
                        SharedBase.checkFieldSize(parcel, header, 8);
                        featureVersion = parcel.readLong();
                    }
                }
                SharedBase.ensureAtEnd(parcel, featureEnd);
                // Field 2, the int, becomes the second constructor argument, and the long from
                // field 3 becomes the third.
                return new Feature(featureName, oldVersion, featureVersion);
            case 25:
                int entryEnd = SharedBase.validateObjectHeader(parcel);
                String entryName = null;
                IBinder entryBinder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                while (parcel.dataPosition() < entryEnd) {
                    int header = parcel.readInt();
                    // The switch works on the low 16 bits of the header. Each continue returns to
                    // the while test, which checks the end position again.
                    switch ((char) header) {
                        case 1:
                            entryName = SharedBase.createString(parcel, header);
                            continue;
                        case 2:
                            // Fields 2, 3, 5 and 6 are booleans, while field 4 in between is a
                            // binder, so the flag numbering skips 4.
                            firstFlag = SharedBase.readBoolean(parcel, header);
                            continue;
                        case 3:
                            secondFlag = SharedBase.readBoolean(parcel, header);
                            continue;
                        case 4:
                            entryBinder = SharedBase.readIBinder(parcel, header);
                            continue;
                        case 5:
                            thirdFlag = SharedBase.readBoolean(parcel, header);
                            continue;
                        case 6:
                            fourthFlag = SharedBase.readBoolean(parcel, header);
                            continue;
                        default:
                            SharedBase.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                SharedBase.ensureAtEnd(parcel, entryEnd);
                // The binder goes in fourth position, between the second and third flags, matching
                // the field order 1 to 6.
                return new zzo(entryName, firstFlag, secondFlag, entryBinder, thirdFlag, fourthFlag);
            case 26:
                int resultEnd = SharedBase.validateObjectHeader(parcel);
                String resultText = null;
                boolean resultFlag = false;
                int secondCode = 0;
                int firstCode = 0;
                while (parcel.dataPosition() < resultEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Here the boolean is field 1 and the string field 2, the reverse of most
                        // branches in this method.
                        resultFlag = SharedBase.readBoolean(parcel, header);
                    } else if (fieldId == 2) {
                        resultText = SharedBase.createString(parcel, header);
                    } else if (fieldId == 3) {
                        firstCode = SharedBase.readInt(parcel, header);
                    } else if (fieldId != 4) {
                        SharedBase.skipUnknownField(parcel, header);
                    } else {
                        secondCode = SharedBase.readInt(parcel, header);
                    }
                }
                SharedBase.ensureAtEnd(parcel, resultEnd);
                // Field 3 becomes the first constructor argument and field 4 the second, then the
                // text and the flag, so the argument order is not the field id order.
                return new zzq(firstCode, secondCode, resultText, resultFlag);
            case 27:
                int requestEnd = SharedBase.validateObjectHeader(parcel);
                String requestName = null;
                IBinder requestBinder = null;
                boolean firstRequestFlag = false;
                boolean secondRequestFlag = false;
                while (parcel.dataPosition() < requestEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        requestName = SharedBase.createString(parcel, header);
                    } else if (fieldId == 2) {
                        requestBinder = SharedBase.readIBinder(parcel, header);
                    } else if (fieldId == 3) {
                        firstRequestFlag = SharedBase.readBoolean(parcel, header);
                    } else if (fieldId != 4) {
                        SharedBase.skipUnknownField(parcel, header);
                    } else {
                        secondRequestFlag = SharedBase.readBoolean(parcel, header);
                    }
                }
                SharedBase.ensureAtEnd(parcel, requestEnd);
                // The arguments follow field ids 1 to 4 in order: name, binder, then the two
                // flags.
                return new zzs(requestName, requestBinder, firstRequestFlag, secondRequestFlag);
            case 28:
                int scopeEnd = SharedBase.validateObjectHeader(parcel);
                String scopeUri = null;
                int scopeVersion = 0;
                while (parcel.dataPosition() < scopeEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 holds an int and field 2 a string, and the constructor takes
                        // them in that same order.
                        scopeVersion = SharedBase.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SharedBase.skipUnknownField(parcel, header);
                    } else {
                        scopeUri = SharedBase.createString(parcel, header);
                    }
                }
                SharedBase.ensureAtEnd(parcel, scopeEnd);
                return new Scope(scopeVersion, scopeUri);
            default:
                // This branch handles every type number outside 0 to 28, decoding a Status from
                // the same kind of tagged layout.
                int statusEnd = SharedBase.validateObjectHeader(parcel);
                String statusMessage = null;
                ConnectionResult connectionResult = null;
                int statusCode = 0;
                PendingIntent statusIntent = null;
                while (parcel.dataPosition() < statusEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        statusCode = SharedBase.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        statusMessage = SharedBase.createString(parcel, header);
                    } else if (fieldId == 3) {
                        statusIntent = SharedBase.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        SharedBase.skipUnknownField(parcel, header);
                    } else {
                        // Field 4 holds a whole ConnectionResult, decoded through its own CREATOR,
                        // so a Status can carry a nested tagged object inside its field 4.
                        connectionResult = SharedBase.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    }
                }
                SharedBase.ensureAtEnd(parcel, statusEnd);
                // The intent from field 3 goes in third position and the nested result from field
                // 4 goes last.
                return new Status(statusCode, statusMessage, statusIntent, connectionResult);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return null;
            case 1:
                // The result is a new array of length i whose slots are all null, ready for the
                // caller to fill.
                return new RouteSearchV2.BusRouteQuery[i];
            case 2:
                return new RouteSearchV2.DriveRouteQuery[i];
            case 3:
                return new RouteSearchV2.FromAndTo[i];
            case 4:
                return new RouteSearchV2.RideRouteQuery[i];
            case 5:
                return new RouteSearchV2.WalkRouteQuery[i];
            case 6:
                return null;
            case 7:
                return null;
            case 8:
                return new TaxiItem[i];
            case 9:
                return new TaxiItemV2[i];
            case 10:
                return null;
            case 11:
                return null;
            case 12:
                return new TruckPath[i];
            case 13:
                return new TruckRouteRestult[i];
            case 14:
                return new TruckStep[i];
            case 15:
                return null;
            case 16:
                return new WalkRouteResult[i];
            case 17:
                return new WalkRouteResultV2[i];
            case 18:
                return null;
            case 19:
                return new RoutePOIItem[i];
            case 20:
                return null;
            case 21:
                return null;
            case 22:
                return null;
            case 23:
                // Cases 23 to 28 return arrays of the same classes that the matching
                // createFromParcel branches build.
                return new ConnectionResult[i];
            case 24:
                return new Feature[i];
            case 25:
                return new zzo[i];
            case 26:
                return new zzq[i];
            case 27:
                return new zzs[i];
            case 28:
                return new Scope[i];
            default:
                // Like the default decoding branch, any number outside 0 to 28 gives a Status
                // array, including negative numbers.
                return new Status[i];
        }
    }
}
