// Stand-in for the AMap location SDK (com.amap.api.location): the location the SDK hands to its
// clients, an android.location.Location with the SDK's own fields. Fields and methods keep the
// names the SDK's obfuscation gave them:
//   a province, b city (empty unless the fix came with an address), l location type, m error
//   code (0: a usable fix), o error text, q latitude, r longitude, s altitude, t speed, u bearing,
//   x status level, C GPS accuracy status, D mocked, I trust level, a0 aligned to a reference fix,
//   e_3 the reference tag.
package com.amap.api.location;

import android.location.Location;

import com.amap.location.support.bean.location.AmapLocation;

public class AMapLocation extends Location implements Cloneable {
    public String a = "";
    public String b = "";
    public int l;
    public int m;
    public String o;
    public double q;
    public double r;
    public double s;
    public float t;
    public float u;
    public int x;
    public int C;
    public boolean D;
    public int I;
    public boolean a0;
    public String e_3;

    public AMapLocation(AmapLocation source) {
        super(source.a);
    }

    /** Takes over the fix of an SDK-internal location: time, position, motion and accuracy. */
    public void H(AmapLocation source) {
        setTime(source.d);
        setElapsedRealtimeNanos(source.e);
        q = source.f;
        r = source.g;
        s = source.h;
        t = source.i;
        u = source.j;
        setAccuracy(source.k);
    }

    /** Sets the error code and its text. */
    public void C(int errorCode, String errorText) {
        m = errorCode;
        o = errorText;
    }

    /** Sets the error code. */
    public void E(int errorCode) {
        m = errorCode;
    }

    /** The error text. */
    public String B() {
        return o;
    }

    @Override
    public double getLatitude() {
        return q;
    }

    @Override
    public void setLatitude(double latitude) {
        q = latitude;
    }

    @Override
    public double getLongitude() {
        return r;
    }

    @Override
    public void setLongitude(double longitude) {
        r = longitude;
    }

    @Override
    public double getAltitude() {
        return s;
    }

    @Override
    public void setAltitude(double altitude) {
        super.setAltitude(altitude);
        s = altitude;
    }

    @Override
    public float getSpeed() {
        return t;
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        t = speed;
    }

    @Override
    public float getBearing() {
        return u;
    }

    @Override
    public void setBearing(float bearing) {
        super.setBearing(bearing);
        u = bearing;
    }

    @Override
    public AMapLocation clone() {
        try {
            return (AMapLocation) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
