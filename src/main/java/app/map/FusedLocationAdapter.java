/*
 * Feeds a raw AmapLocation fix through one of three provider pipelines picked by source: 0 the
 * fused provider, 1 the GPS provider, and anything else the network provider held in provider.
 * Each pipeline wraps the fix, applies the error code and text, handles fixes whose s is nonzero,
 * applies sensor snapshot values and the status level, and corrects the time. It then smooths once
 * enough valid fixes have passed, stores the last fix under locks, optionally aligns to a
 * reference location, and hands the result to the provider's deliverLocation. The
 * provider-disabled and status callbacks reset the matching provider's statusLevel.
 */
package app.map;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.location.support.bean.location.AmapLocation;
import com.autonavi.aps.amapapi.model.AMapLocationServer;

import location.ExtLocation;
import gnss.LocationListener;
import location.LocationUtils;
import location.ReportUtils;

import java.util.ArrayList;

public final class FusedLocationAdapter extends LocationListener {
    /**
     * Cast to FusedLocationProvider for source 0, GpsLocationProvider for 1 and
     * LbsLocationProvider otherwise. An object of another class makes that cast throw.
     */
    public Object provider;
    /**
     * Fixed at construction. It selects both the pipeline and the branch taken in each callback.
     */
    public final int source;

    public FusedLocationAdapter(int source) {
        this.source = source;
    }

    /**
     * A null provider or a null fix does nothing further. The queued message 26 is still removed
     * whenever the provider and its handler exist, even for a null fix.
     */
    private final void onFusedLocationChanged(AmapLocation amapLocation, long errorCode, String errorInfo, String locationDetail) {
        FusedLocationProvider fusedLocationProvider = (FusedLocationProvider) provider;
        if (fusedLocationProvider != null) {
            if (fusedLocationProvider.handler != null) {
                fusedLocationProvider.handler.removeMessages(26);
            }
            if (amapLocation != null) {
                try {
                    AMapLocation aMapLocation;
                    // ExtLocation fixes become AMapLocationServer, using the ExtLocation
                    // constructor only when option.e_3 is set, and a0 starts true exactly when the
                    // wrapped e_3 is non-empty. Other fixes become a plain AMapLocation, and a0 is
                    // left as constructed.
                    if (amapLocation instanceof ExtLocation) {
                        if (fusedLocationProvider.option.e_3) {
                            aMapLocation = new AMapLocationServer((ExtLocation) amapLocation);
                        } else {
                            aMapLocation = new AMapLocationServer(amapLocation);
                        }
                        if (TextUtils.isEmpty(aMapLocation.e_3)) {
                            aMapLocation.a0 = false;
                        } else {
                            aMapLocation.a0 = true;
                        }
                    } else {
                        aMapLocation = new AMapLocation(amapLocation);
                    }
                    // H and C run before o is chosen, so the describeError fallback reads m as it
                    // stands after both calls.
                    aMapLocation.H(amapLocation);
                    aMapLocation.C((int) errorCode, errorInfo);
                    // A non-empty locationDetail wins. An empty or null one falls back to the text
                    // derived from m.
                    if (!TextUtils.isEmpty(locationDetail)) {
                        aMapLocation.o = locationDetail;
                    } else {
                        aMapLocation.o = LocationUtils.describeError(aMapLocation.m);
                    }
                    if (amapLocation.s != 0) {
                        aMapLocation.D = true;
                        aMapLocation.I = 4;
                        // Mocked fixes are dropped until more than three arrive in a row, then reported as an error
                        if (!fusedLocationProvider.option.d) {
                            if (fusedLocationProvider.mockCount <= 3) {
                                fusedLocationProvider.mockCount++;
                                return;
                            }
                            ReportUtils.reportEvent(2152, null);
                            aMapLocation.E(15);
                            aMapLocation.o = "GpsLocation has been mocked!#1501";
                            aMapLocation.q = 0.0d;
                            aMapLocation.r = 0.0d;
                            aMapLocation.setAltitude(0.0d);
                            aMapLocation.setSpeed(0.0f);
                            aMapLocation.setAccuracy(0.0f);
                            aMapLocation.setBearing(0.0f);
                            aMapLocation.setExtras(null);
                            fusedLocationProvider.deliverLocation(aMapLocation);
                            return;
                        }
                    } else {
                        // Any fix whose s is 0 restarts the run count.
                        fusedLocationProvider.mockCount = 0;
                    }
                    fusedLocationProvider.sensorSource.getClass();
                    SensorSnapshot snapshot = SensorSnapshot.getLatest();
                    // With option.n set and a snapshot present, each of s, u and t that is exactly
                    // zero is replaced by the snapshot's altitude, bearing and speed respectively.
                    // Nonzero values are kept.
                    if (fusedLocationProvider.option.n && snapshot != null) {
                        if (aMapLocation.s == 0.0d) {
                            aMapLocation.setAltitude(snapshot.altitude);
                        }
                        if (aMapLocation.u == 0.0f) {
                            aMapLocation.setBearing(snapshot.bearing);
                        }
                        if (aMapLocation.t == 0.0f) {
                            aMapLocation.setSpeed((float) snapshot.speed);
                        }
                    }
                    fusedLocationProvider.sensorSource.getClass();
                    // satelliteCount becomes both x on the fix and the provider's statusLevel
                    // before recordLocation runs and before C is derived.
                    int level = AuthConfig.getInstance().satelliteCount;
                    aMapLocation.x = level;
                    fusedLocationProvider.statusLevel = level;
                    fusedLocationProvider.recordLocation(aMapLocation);
                    try {
                        // 4 or more gives C = 1, exactly 0 gives -1, and anything else gives 0, 1
                        // to 3 and negatives included. For example, 7 gives 1 and 2 gives 0.
                        if (fusedLocationProvider.statusLevel >= 4) {
                            aMapLocation.C = 1;
                        } else if (fusedLocationProvider.statusLevel == 0) {
                            aMapLocation.C = -1;
                        } else {
                            aMapLocation.C = 0;
                        }
                    } catch (Throwable unused) {
                    }
                    // Correct the fix time against the system clock when enabled
                    if (LocationUtils.isValidLocation(aMapLocation) && LocationFlags.isTimeFixEnabled()) {
                        // correctTime compares the fix time with the wall clock using
                        // timeOffsetLimit. The time is replaced and a report is sent only when the
                        // returned value differs from the original.
                        long fixTime = aMapLocation.getTime();
                        long now = System.currentTimeMillis();
                        long correctedTime = LocationUtils.correctTime(LocationFlags.timeOffsetLimit, fixTime, now);
                        if (correctedTime != fixTime) {
                            aMapLocation.setTime(correctedTime);
                            ReportUtils.reportTimeCorrection(fixTime, now);
                        }
                    }
                    // validCount is advanced only further down, so the first three valid fixes
                    // pass unsmoothed and the fourth is the first smoothed. Negative or
                    // Float.MAX_VALUE accuracy and t are zeroed first so the filter does not get
                    // them. Later steps use the object smooth returns.
                    if (LocationUtils.isValidLocation(aMapLocation) && fusedLocationProvider.validCount >= 3) {
                        if (aMapLocation.getAccuracy() < 0.0f || aMapLocation.getAccuracy() == Float.MAX_VALUE) {
                            aMapLocation.setAccuracy(0.0f);
                        }
                        if (aMapLocation.t < 0.0f || aMapLocation.t == Float.MAX_VALUE) {
                            aMapLocation.setSpeed(0.0f);
                        }
                        aMapLocation = fusedLocationProvider.filter.smooth(aMapLocation);
                    }
                    // lastFix and lastFixTime are static on FusedLocationProvider, so they are
                    // written under the class-level LOCATION_LOCK.
                    if (LocationUtils.isValidLocation(aMapLocation)) {
                        SystemClock.elapsedRealtime();
                        synchronized (FusedLocationProvider.LOCATION_LOCK) {
                            FusedLocationProvider.lastFixTime = SystemClock.elapsedRealtime();
                            FusedLocationProvider.lastFix = aMapLocation.clone();
                        }
                        fusedLocationProvider.validCount++;
                    }
                    // Runs only when option.e_3 is set and the fix has no e_3 text, with
                    // checkOffset running before the reference is read. A fix closer than
                    // distanceThreshold to referenceLocation is aligned to it and gets a0 true, a
                    // farther one gets a0 false, and with no reference a0 is untouched.
                    if (fusedLocationProvider.option.e_3 && TextUtils.isEmpty(aMapLocation.e_3)) {
                        fusedLocationProvider.checkOffset(aMapLocation);
                        synchronized (fusedLocationProvider.offsetLock) {
                            AMapLocation reference = FusedLocationProvider.referenceLocation;
                            if (reference != null && fusedLocationProvider.option.e_3) {
                                if (LocationUtils.distanceBetween(aMapLocation, reference) < fusedLocationProvider.distanceThreshold) {
                                    LocationUtils.alignToReference(aMapLocation, reference);
                                    aMapLocation.a0 = true;
                                } else {
                                    aMapLocation.a0 = false;
                                }
                            }
                        }
                    }
                    // lastLocation is replaced under lastLocationLock. A throw here is logged and
                    // does not stop delivery.
                    try {
                        if (LocationUtils.isValidLocation(aMapLocation)) {
                            Location previousFix = fusedLocationProvider.lastLocation;
                            if (previousFix != null) {
                                previousFix.getTime();
                                LocationUtils.distanceBetween(fusedLocationProvider.lastLocation, aMapLocation);
                            }
                            synchronized (fusedLocationProvider.lastLocationLock) {
                                fusedLocationProvider.lastLocation = aMapLocation.clone();
                            }
                        }
                    } catch (Throwable th) {
                        LocationUtils.logError("FusionLocation", "onLocationChangedLast", th);
                    }
                    // Every fix that reaches this point is delivered, valid or not. An exception
                    // before it ends processing of the fix with only a log entry.
                    fusedLocationProvider.deliverLocation(aMapLocation);
                } catch (Throwable th) {
                    LocationUtils.logError("FusionLocation", "onLocationChanged", th);
                }
            }
        }
    }

    /**
     * Same stages as the fused pipeline, with these differences. Message 8 is removed, and the fix
     * is always a plain AMapLocation. The first valid fix reports its time since startTime, and
     * alignment runs whenever option.e_3 is set, whatever e_3 holds. A valid fix also updates
     * lastFixElapsed, lastInterval and lastDistance, and clears the signal-loss state.
     */
    private final void onGpsLocationChanged(AmapLocation amapLocation, long errorCode, String errorInfo, String locationDetail) {
        GpsLocationProvider gpsLocationProvider = (GpsLocationProvider) provider;
        if (gpsLocationProvider != null) {
            if (gpsLocationProvider.handler != null) {
                gpsLocationProvider.handler.removeMessages(8);
            }
            if (amapLocation != null) {
                try {
                    AMapLocation aMapLocation = new AMapLocation(amapLocation);
                    aMapLocation.H(amapLocation);
                    aMapLocation.C((int) errorCode, errorInfo);
                    if (!TextUtils.isEmpty(locationDetail)) {
                        aMapLocation.o = locationDetail;
                    } else {
                        aMapLocation.o = LocationUtils.describeError(aMapLocation.m);
                    }
                    // Report the time to the first valid fix once
                    if (!gpsLocationProvider.firstFixReported && LocationUtils.isValidLocation(aMapLocation)) {
                        Context context = gpsLocationProvider.context;
                        // Elapsed realtime minus startTime. For example, starting at 10000 ms and
                        // getting the first valid fix at 13500 ms gives 3500 ms.
                        long timeToFix = SystemClock.elapsedRealtime() - gpsLocationProvider.startTime;
                        boolean inRegion = LocationUtils.isInRegion(aMapLocation.q, aMapLocation.r);
                        ArrayList reports = ReportUtils.pendingReports;
                        if (context != null) {
                            try {
                                if (LocationFlags.reportEnabled) {
                                    ReportUtils.reportUseTime(timeToFix, context, "O015", inRegion);
                                }
                            } catch (Throwable th) {
                                LocationUtils.logError("ReportUtil", "reportGPSLocUseTime", th);
                            }
                        }
                        // Set even when context is null, reporting is off or the report throws, so
                        // the report is attempted at most once per provider.
                        gpsLocationProvider.firstFixReported = true;
                    }
                    if (amapLocation.s != 0) {
                        aMapLocation.D = true;
                        aMapLocation.I = 4;
                        // Mocked fixes are dropped until more than three arrive in a row, then reported as an error
                        if (!gpsLocationProvider.option.d) {
                            if (gpsLocationProvider.mockCount <= 3) {
                                gpsLocationProvider.mockCount++;
                                return;
                            }
                            ReportUtils.reportEvent(2152, null);
                            aMapLocation.E(15);
                            aMapLocation.o = "GpsLocation has been mocked!#1501";
                            aMapLocation.q = 0.0d;
                            aMapLocation.r = 0.0d;
                            aMapLocation.setAltitude(0.0d);
                            aMapLocation.setSpeed(0.0f);
                            aMapLocation.setAccuracy(0.0f);
                            aMapLocation.setBearing(0.0f);
                            aMapLocation.setExtras(null);
                            gpsLocationProvider.deliverLocation(aMapLocation);
                            return;
                        }
                    } else {
                        gpsLocationProvider.mockCount = 0;
                    }
                    gpsLocationProvider.sensorSource.getClass();
                    SensorSnapshot snapshot = SensorSnapshot.getLatest();
                    if (gpsLocationProvider.option.n && snapshot != null) {
                        if (aMapLocation.s == 0.0d) {
                            aMapLocation.setAltitude(snapshot.altitude);
                        }
                        if (aMapLocation.u == 0.0f) {
                            aMapLocation.setBearing(snapshot.bearing);
                        }
                        if (aMapLocation.t == 0.0f) {
                            aMapLocation.setSpeed((float) snapshot.speed);
                        }
                    }
                    gpsLocationProvider.sensorSource.getClass();
                    AuthConfig config = AuthConfig.getInstance();
                    gpsLocationProvider.statusLevel = config.satelliteCount;
                    aMapLocation.x = config.satelliteCount;
                    gpsLocationProvider.recordLocation(aMapLocation);
                    try {
                        if (gpsLocationProvider.statusLevel >= 4) {
                            aMapLocation.C = 1;
                        } else if (gpsLocationProvider.statusLevel == 0) {
                            aMapLocation.C = -1;
                        } else {
                            aMapLocation.C = 0;
                        }
                    } catch (Throwable unused2) {
                    }
                    if (LocationUtils.isValidLocation(aMapLocation) && LocationFlags.isTimeFixEnabled()) {
                        long fixTime = aMapLocation.getTime();
                        long now = System.currentTimeMillis();
                        long correctedTime = LocationUtils.correctTime(LocationFlags.timeOffsetLimit, fixTime, now);
                        if (correctedTime != fixTime) {
                            aMapLocation.setTime(correctedTime);
                            ReportUtils.reportTimeCorrection(fixTime, now);
                        }
                    }
                    if (LocationUtils.isValidLocation(aMapLocation) && gpsLocationProvider.validCount >= 3) {
                        if (aMapLocation.getAccuracy() < 0.0f || aMapLocation.getAccuracy() == Float.MAX_VALUE) {
                            aMapLocation.setAccuracy(0.0f);
                        }
                        if (aMapLocation.t < 0.0f || aMapLocation.t == Float.MAX_VALUE) {
                            aMapLocation.setSpeed(0.0f);
                        }
                        aMapLocation = gpsLocationProvider.filter.smooth(aMapLocation);
                    }
                    if (LocationUtils.isValidLocation(aMapLocation)) {
                        gpsLocationProvider.lastFixElapsed = SystemClock.elapsedRealtime();
                        synchronized (GpsLocationProvider.LOCATION_LOCK) {
                            GpsLocationProvider.lastFixTime = SystemClock.elapsedRealtime();
                            GpsLocationProvider.lastFix = aMapLocation.clone();
                        }
                        gpsLocationProvider.validCount++;
                    }
                    if (gpsLocationProvider.option.e_3) {
                        gpsLocationProvider.checkOffset(aMapLocation);
                        synchronized (gpsLocationProvider.offsetLock) {
                            AMapLocation reference = GpsLocationProvider.referenceLocation;
                            if (reference != null && gpsLocationProvider.option.e_3) {
                                if (LocationUtils.distanceBetween(aMapLocation, reference) < gpsLocationProvider.distanceThreshold) {
                                    LocationUtils.alignToReference(aMapLocation, reference);
                                    aMapLocation.a0 = true;
                                } else {
                                    aMapLocation.a0 = false;
                                }
                            }
                        }
                    }
                    try {
                        if (LocationUtils.isValidLocation(aMapLocation)) {
                            Location previousFix = gpsLocationProvider.lastLocation;
                            if (previousFix != null) {
                                // lastInterval takes the raw fix's d minus the stored fix's time,
                                // for example 5000 against 4000 gives 1000. lastDistance is
                                // measured from that stored fix.
                                gpsLocationProvider.lastInterval = amapLocation.d - previousFix.getTime();
                                gpsLocationProvider.lastDistance = LocationUtils.distanceBetween(gpsLocationProvider.lastLocation, aMapLocation);
                            }
                            synchronized (gpsLocationProvider.lastLocationLock) {
                                gpsLocationProvider.lastLocation = aMapLocation.clone();
                            }
                            gpsLocationProvider.cachedStatus = null;
                            gpsLocationProvider.signalLost = false;
                            gpsLocationProvider.lostCount = 0;
                        }
                    } catch (Throwable th) {
                        LocationUtils.logError("GpsLocation", "onLocationChangedLast", th);
                    }
                    gpsLocationProvider.deliverLocation(aMapLocation);
                } catch (Throwable th) {
                    LocationUtils.logError("GpsLocation", "onLocationChanged", th);
                }
            }
        }
    }

    private final void handleFusedLocation(AmapLocation amapLocation) {
    }

    private final void handleGpsLocation(AmapLocation amapLocation) {
    }

    private final void handleLbsLocation(AmapLocation amapLocation) {
    }

    private final void handleFusedProviderEnabled(String providerName) {
    }

    private final void handleGpsProviderEnabled(String providerName) {
    }

    private final void handleLbsProviderEnabled(String providerName) {
    }

    /**
     * No source does anything here. Fixes reach the pipelines through dispatchLocation.
     */
    @Override
    public final void onLocationChanged(AmapLocation amapLocation) {
        switch (source) {
            case 0:
            case 1:
            default:
        }
    }

    /**
     * Only a provider name matching the source, "fused", "gps" or "lbs" compared
     * case-insensitively, resets statusLevel to 0, and the GPS branch also clears lastFixElapsed.
     * A null provider or another name changes nothing, and any throw, such as from a mismatched
     * cast, is dropped.
     */
    @Override
    public final void onProviderDisabled(String providerName) {
        switch (source) {
            case 0:
                try {
                    if (provider != null && "fused".equalsIgnoreCase(providerName)) {
                        ((FusedLocationProvider) provider).statusLevel = 0;
                    }
                } catch (Throwable th) {
                }
                return;
            case 1:
                try {
                    if (provider != null && "gps".equalsIgnoreCase(providerName)) {
                        ((GpsLocationProvider) provider).lastFixElapsed = 0L;
                        ((GpsLocationProvider) provider).statusLevel = 0;
                    }
                } catch (Throwable th2) {
                }
                return;
            default:
                try {
                    if (provider != null && "lbs".equalsIgnoreCase(providerName)) {
                        ((LbsLocationProvider) provider).statusLevel = 0;
                    }
                } catch (Throwable th3) {
                }
                return;
        }
    }

    @Override
    public final void onProviderEnabled(String providerName) {
        switch (source) {
            case 0:
            case 1:
            default:
        }
    }

    /**
     * Reacts only to status 0, whatever the provider name, and resets the same fields as
     * onProviderDisabled. Other status values are ignored.
     */
    @Override
    public final void onStatusChanged(int status, String providerName) {
        switch (source) {
            case 0:
                try {
                    if (provider != null && status == 0) {
                        ((FusedLocationProvider) provider).statusLevel = 0;
                    }
                } catch (Throwable th) {
                }
                return;
            case 1:
                try {
                    if (provider != null && status == 0) {
                        ((GpsLocationProvider) provider).lastFixElapsed = 0L;
                        ((GpsLocationProvider) provider).statusLevel = 0;
                    }
                } catch (Throwable th2) {
                }
                return;
            default:
                try {
                    if (provider != null && status == 0) {
                        ((LbsLocationProvider) provider).statusLevel = 0;
                    }
                } catch (Throwable th3) {
                }
                return;
        }
    }

    /**
     * Entry point for fixes. Source 0 and 1 go to the fused and GPS pipelines, and every other
     * value runs the network pipeline inline. errorCode is narrowed to int before C receives it, so
     * values outside the int range wrap.
     */
    public final void dispatchLocation(AmapLocation amapLocation, long errorCode, String errorInfo, String locationDetail) {
        switch (source) {
            case 0:
                onFusedLocationChanged(amapLocation, errorCode, errorInfo, locationDetail);
                return;
            case 1:
                onGpsLocationChanged(amapLocation, errorCode, errorInfo, locationDetail);
                return;
            default: {
                // Network pipeline, like the fused one with these differences. It removes message
                // 25 and always wraps the fix in AMapLocationServer. It overwrites altitude,
                // bearing and speed from the snapshot instead of filling only zero values. It uses
                // isValidServerLocation and smoothServer for the smoothing and lastLocation steps.
                LbsLocationProvider lbsLocationProvider = (LbsLocationProvider) provider;
                if (lbsLocationProvider != null) {
                    if (lbsLocationProvider.handler != null) {
                        lbsLocationProvider.handler.removeMessages(25);
                    }
                    if (amapLocation != null) {
                        try {
                            AMapLocationServer aMapLocation;
                            // The ExtLocation constructor is used only when option.e_3 is also
                            // set. a0 then starts true exactly when e_3 is non-empty.
                            if (amapLocation instanceof ExtLocation && lbsLocationProvider.option.e_3) {
                                aMapLocation = new AMapLocationServer((ExtLocation) amapLocation);
                            } else {
                                aMapLocation = new AMapLocationServer(amapLocation);
                            }
                            if (TextUtils.isEmpty(aMapLocation.e_3)) {
                                aMapLocation.a0 = false;
                            } else {
                                aMapLocation.a0 = true;
                            }
                            aMapLocation.H(amapLocation);
                            aMapLocation.C((int) errorCode, errorInfo);
                            if (!TextUtils.isEmpty(locationDetail)) {
                                aMapLocation.o = locationDetail;
                            } else {
                                aMapLocation.o = LocationUtils.describeError(aMapLocation.m);
                            }
                            if (amapLocation.s != 0) {
                                aMapLocation.D = true;
                                aMapLocation.I = 4;
                                // Mocked fixes are dropped until more than three arrive in a row, then reported as an error
                                if (!lbsLocationProvider.option.d) {
                                    if (lbsLocationProvider.mockCount <= 3) {
                                        lbsLocationProvider.mockCount = lbsLocationProvider.mockCount + 1;
                                        return;
                                    }
                                    ReportUtils.reportEvent(2152, null);
                                    aMapLocation.E(15);
                                    aMapLocation.o = "GpsLocation has been mocked!#1501";
                                    aMapLocation.q = 0.0d;
                                    aMapLocation.r = 0.0d;
                                    aMapLocation.setAltitude(0.0d);
                                    aMapLocation.setSpeed(0.0f);
                                    aMapLocation.setAccuracy(0.0f);
                                    aMapLocation.setBearing(0.0f);
                                    aMapLocation.setExtras(null);
                                    lbsLocationProvider.deliverLocation(aMapLocation);
                                    return;
                                }
                            } else {
                                lbsLocationProvider.mockCount = 0;
                            }
                            lbsLocationProvider.sensorSource.getClass();
                            SensorSnapshot snapshot = SensorSnapshot.getLatest();
                            if (lbsLocationProvider.option.n && snapshot != null) {
                                aMapLocation.setAltitude(snapshot.altitude);
                                aMapLocation.setBearing(snapshot.bearing);
                                aMapLocation.setSpeed((float) snapshot.speed);
                            }
                            lbsLocationProvider.sensorSource.getClass();
                            int level = AuthConfig.getInstance().satelliteCount;
                            aMapLocation.x = level;
                            lbsLocationProvider.statusLevel = level;
                            lbsLocationProvider.recordLocation(aMapLocation);
                            try {
                                if (lbsLocationProvider.statusLevel >= 4) {
                                    aMapLocation.C = 1;
                                } else if (lbsLocationProvider.statusLevel == 0) {
                                    aMapLocation.C = -1;
                                } else {
                                    aMapLocation.C = 0;
                                }
                            } catch (Throwable unused4) {
                            }
                            if (LocationUtils.isValidLocation(aMapLocation) && LocationFlags.isTimeFixEnabled()) {
                                long fixTime = aMapLocation.getTime();
                                long now = System.currentTimeMillis();
                                long correctedTime = LocationUtils.correctTime(LocationFlags.timeOffsetLimit, fixTime, now);
                                if (correctedTime != fixTime) {
                                    aMapLocation.setTime(correctedTime);
                                    ReportUtils.reportTimeCorrection(fixTime, now);
                                }
                            }
                            // validCount, which gates this step, is advanced below by
                            // isValidLocation, not by isValidServerLocation.
                            if (LocationUtils.isValidServerLocation(aMapLocation) && lbsLocationProvider.validCount >= 3) {
                                if (aMapLocation.getAccuracy() < 0.0f || aMapLocation.getAccuracy() == Float.MAX_VALUE) {
                                    aMapLocation.setAccuracy(0.0f);
                                }
                                if (aMapLocation.t < 0.0f || aMapLocation.t == Float.MAX_VALUE) {
                                    aMapLocation.setSpeed(0.0f);
                                }
                                aMapLocation = lbsLocationProvider.filter.smoothServer(aMapLocation);
                            }
                            if (LocationUtils.isValidLocation(aMapLocation)) {
                                SystemClock.elapsedRealtime();
                                synchronized (LbsLocationProvider.LOCATION_LOCK) {
                                    LbsLocationProvider.lastFixTime = SystemClock.elapsedRealtime();
                                    LbsLocationProvider.lastFix = aMapLocation.clone();
                                }
                                lbsLocationProvider.validCount++;
                            }
                            if (lbsLocationProvider.option.e_3 && TextUtils.isEmpty(aMapLocation.e_3)) {
                                lbsLocationProvider.checkOffset(aMapLocation);
                                synchronized (lbsLocationProvider.offsetLock) {
                                    AMapLocation reference = LbsLocationProvider.referenceLocation;
                                    if (reference != null && lbsLocationProvider.option.e_3) {
                                        if (LocationUtils.distanceBetween(aMapLocation, reference) < lbsLocationProvider.distanceThreshold) {
                                            LocationUtils.alignToReference(aMapLocation, reference);
                                            aMapLocation.a0 = true;
                                        } else {
                                            aMapLocation.a0 = false;
                                        }
                                    }
                                }
                            }
                            try {
                                if (LocationUtils.isValidServerLocation(aMapLocation)) {
                                    Location previousFix = lbsLocationProvider.lastLocation;
                                    if (previousFix != null) {
                                        previousFix.getTime();
                                        LocationUtils.distanceBetween(lbsLocationProvider.lastLocation, aMapLocation);
                                    }
                                    synchronized (lbsLocationProvider.lastLocationLock) {
                                        lbsLocationProvider.lastLocation = aMapLocation.clone();
                                    }
                                }
                            } catch (Throwable th) {
                                LocationUtils.logError("NetLocation", "onLocationChangedLast", th);
                            }
                            // As in the other pipelines, delivery happens whether or not the fix
                            // passed the validity checks.
                            lbsLocationProvider.deliverLocation(aMapLocation);
                        } catch (Throwable th) {
                            LocationUtils.logError("NetLocation", "onLocationChanged", th);
                        }
                    }
                }
                return;
            }
        }
    }
}
