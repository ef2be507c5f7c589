// Stand-in for the AMap location SDK (com.amap.location.support.bean.location): one location fix
// as the project's own location/GNSS stack passes it around. Fields and methods keep the names the
// SDK's obfuscation gave them:
//   a provider, b_4 source type (14/15 RTK/HMS fixes), c location type, d time (ms),
//   e elapsed-realtime (ns), f latitude, g longitude, h altitude, i speed, j bearing, k accuracy,
//   l vertical accuracy, m speed accuracy, n bearing accuracy, r the fix's source tag ("amapnl"
//   for AMap network fixes), s mock flag, t/u scene and confidence, v the network fix's extra
//   tag, z the extras; confidence the solver's confidence in a software GNSS fix (0 none).
package com.amap.location.support.bean.location;

import android.location.Location;

import java.util.HashMap;
import java.util.Map;

public class AmapLocation implements java.io.Serializable {
    public String a;
    public int b_4;
    public int c;
    public long d;
    public long e;
    public double f;
    public double g;
    public double h;
    public float i;
    public float j;
    public float k;
    public float l;
    public float m;
    public float n;
    public String r;
    public int s;
    public int t;
    public int u;
    public String v;
    public double confidence;
    public final Map<String, Object> z = new HashMap<>();

    public AmapLocation(String provider, int sourceType, int locationType) {
        this.a = provider;
        this.b_4 = sourceType;
        this.c = locationType;
    }

    /** A copy of another fix: every field and the extras. */
    public AmapLocation(AmapLocation other) {
        this(other.a, other.b_4, other.c);
        d = other.d;
        e = other.e;
        f = other.f;
        g = other.g;
        h = other.h;
        i = other.i;
        j = other.j;
        k = other.k;
        l = other.l;
        m = other.m;
        n = other.n;
        r = other.r;
        s = other.s;
        t = other.t;
        u = other.u;
        v = other.v;
        confidence = other.confidence;
        z.putAll(other.z);
    }

    /** A fix is usable when it exists and names a real point: in range and not 0,0. */
    public static boolean i(AmapLocation location) {
        return location != null
                && location.f >= -90.0 && location.f <= 90.0
                && location.g >= -180.0 && location.g <= 180.0
                && !(location.f == 0.0 && location.g == 0.0);
    }

    /** Distance to another fix in metres. */
    public double h(AmapLocation other) {
        float[] results = new float[1];
        Location.distanceBetween(f, g, other.f, other.g, results);
        return results[0];
    }

    public void p(double latitude) {
        this.f = latitude;
    }

    public void q(double longitude) {
        this.g = longitude;
    }

    // extras: put (g), has (f), get (a), typed reads with a default

    public void g(byte value, String key) {
        z.put(key, value);
    }

    public void g(short value, String key) {
        z.put(key, value);
    }

    public void g(int value, String key) {
        z.put(key, value);
    }

    public void g(long value, String key) {
        z.put(key, value);
    }

    public void g(double value, String key) {
        z.put(key, value);
    }

    public void g(String value, String key) {
        z.put(key, value);
    }

    public void g(byte[] value, String key) {
        z.put(key, value);
    }

    public boolean f(String key) {
        return z.containsKey(key);
    }

    public Object a(String key) {
        return z.get(key);
    }

    public double b(String key, double defaultValue) {
        Object value = z.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public long d(long defaultValue, String key) {
        Object value = z.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public int getExtraInt(int defaultValue, String key) {
        Object value = z.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
