package geo;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * Copies the fix of one AmapLocation into another: provider, kinds, times, position, motion,
 * accuracies and flags.
 */
public final class LocationCopier {
    private LocationCopier() {
    }

    public static void copy(AmapLocation target, AmapLocation source) {
        target.a = source.a;
        target.b_4 = source.b_4;
        target.c = source.c;
        target.d = source.d;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
        target.h = source.h;
        target.i = source.i;
        target.j = source.j;
        target.k = source.k;
        target.l = source.l;
        target.m = source.m;
        target.n = source.n;
        target.r = source.r;
        target.s = source.s;
        target.t = source.t;
        target.u = source.u;
        target.v = source.v;
    }
}
