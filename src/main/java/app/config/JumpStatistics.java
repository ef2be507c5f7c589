/*
 * Classifies location jumps and counts statistics about them. isSpeedJump flags two fixes whose
 * implied speed reaches 1200 km/h within 15 s, and isStraight tests for two legs over 1 km that
 * fold back on one line. recordJump maps both fixes to type codes, counts the type pair and long
 * jumps, and keeps the last ten jump times to spot ten jumps within a minute.
 */
package app.config;

import android.os.SystemClock;

import app.context.ContextUtils;
import location.ExtLocation;
import app.util2.CommonUtils;
import app.utils.MiscUtils;
import com.amap.location.support.bean.location.AmapLocation;
import java.util.LinkedList;

public final class JumpStatistics {

    public static volatile JumpStatistics instance;
    /**
     * Its times list is a buffer of at most ten elapsed-time stamps, one per recorded jump.
     */
    public SignalListener jumpTimes;
    public static final Object lock = new Object();
    public AmapLocation lastLocation;
    public AmapLocation prevLocation;

    /**
     * Uses the "jumpTime" extras in ms, cut to whole seconds, so a gap under 1000 ms gives 0 and
     * returns false. For example, 2000 m over 5000 ms gives 2000 * 3.6 / 5 = 1440 km/h, which
     * counts as a jump.
     */
    public static boolean isSpeedJump(AmapLocation loc1, AmapLocation loc2) {
        long time1 = loc1.d(-1L, "jumpTime");
        long time2 = loc2.d(-1L, "jumpTime");
        long timeDiffMs = time2 - time1;
        long timeDiffSec = timeDiffMs / 1000L;

        if(timeDiffSec > 15L || timeDiffSec <= 0L) {
            return false;
        }

        double dist = MiscUtils.calcEarthDistance(loc1.g, loc1.f, loc2.g, loc2.f);
        double speedKmh = dist * 3.6 / timeDiffSec;

        return !(speedKmh < 1200.0);
    }

    // True when both legs exceed 1 km and the first and third points lie within 10 degrees
    // of the same direction as seen from the second one.
    public static boolean isStraight(AmapLocation loc1, AmapLocation loc2, AmapLocation loc3) {
        double dist12 = MiscUtils.calcEarthDistance(loc1.g, loc1.f, loc2.g, loc2.f);

        if(dist12 < 1000.0) {
            return false;
        }

        double dist23 = MiscUtils.calcEarthDistance(loc2.g, loc2.f, loc3.g, loc3.f);

        if(dist23 < 1000.0) {
            return false;
        }

        double x1 = Math.toRadians(loc1.g);
        double y1 = com.bumptech.glide.SharedUtils.mercatorY(Math.toRadians(loc1.f));
        double x2 = Math.toRadians(loc2.g);
        double y2 = com.bumptech.glide.SharedUtils.mercatorY(Math.toRadians(loc2.f));
        double x3 = Math.toRadians(loc3.g);
        double y3 = com.bumptech.glide.SharedUtils.mercatorY(Math.toRadians(loc3.f));
        // Vectors from the middle point to the first and third points, in radians of g and
        // Mercator y of f; their angle comes from the normalised dot product.
        double v1 = x1 - x2;
        double v2 = y1 - y2;
        double v3 = x3 - x2;
        double v4 = y3 - y2;
        double lenA = Math.sqrt(v2 * v2 + v1 * v1);
        double cosAngle = (v2 * v4 + v1 * v3) / (Math.sqrt(v4 * v4 + v3 * v3) * lenA);
        // Rounding can push the cosine just outside [-1, 1], where acos would return NaN.
        if(cosAngle > 1.0) {
            cosAngle = 1.0;
        }
        else if(cosAngle < -1.0) {
            cosAngle = -1.0;
        }
        double angleDeg = Math.toDegrees(Math.acos(cosAngle));
        double deviation = (angleDeg > 180.0) ? (360.0 - angleDeg) : angleDeg;

        return !(deviation > 10.0);
    }

    /**
     * Codes: indoor 6, gps 5, network sources new 1, mem 3, and file or wifioff 4; anything else
     * is 0. A network location is cast to ExtLocation to read its source.
     */
    public static int locationTypeCode(AmapLocation location) {
        if(location == null) {
            return 0;
        }

        String provider = location.a;
        if("indoor".equals(provider)) {
            return 6;
        }

        if("gps".equals(provider)) {
            return 5;
        }

        if("network".equals(provider)) {
            ExtLocation extLoc = (ExtLocation) location;
            String sub = extLoc.source;
            if("new".equals(sub)) {
                return 1;
            }

            if("mem".equals(sub)) {
                return 3;
            }

            if("file".equals(sub) || "wifioff".equals(sub)) {
                return 4;
            }

            return 0;
        }

        CommonUtils.logError("locJumpStatisticsUtil", "unknow type " + provider);
        return 0;
    }

    public final void recordJump(AmapLocation from, AmapLocation to) {
        int fromCode = locationTypeCode(from);
        int toCode = locationTypeCode(to);

        // A code of 0 on either side means an unknown type, and the jump is not recorded.
        if(fromCode == 0 || toCode == 0) {
            return;
        }

        // One statistic per type pair, six slots per from-code: gps (5) to new network (1) gives
        // 100120 + 24 + 0 = 100144.
        com.bumptech.glide.SharedUtils.countStat(100120 + (fromCode - 1) * 6 + (toCode - 1));

        double dist = MiscUtils.calcEarthDistance(from.g, from.f, to.g, to.f);

        // Distance buckets: over 50 km counts 100701, over 5 km counts 100700, and shorter jumps
        // count neither.
        if(dist > 50000.0) {
            com.bumptech.glide.SharedUtils.countStat(100701);
            if(com.bumptech.glide.SharedUtils.reportHandler != null) {
                com.bumptech.glide.SharedUtils.reportHandler.b_4.getClass();
            }
        }
        else if(dist > 5000.0) {
            com.bumptech.glide.SharedUtils.countStat(100700);
        }

        SignalListener ringBuf = this.jumpTimes;

        // The oldest stamp is dropped before adding, so the buffer never exceeds ten.
        if(ringBuf.times.size() == 10) {
            ringBuf.times.removeFirst();
        }

        ContextUtils.monitor.getClass();
        long now = SystemClock.elapsedRealtime();

        ringBuf.times.add(Long.valueOf(now));

        // With ten stamps, the oldest less than 60 s ago means ten jumps within a minute, and a
        // statistic is counted.
        if(ringBuf.times.size() == 10) {
            long windowMs = (Long) ringBuf.times.get(0);

            if(now - windowMs < 60000L) {
                CommonUtils.logInfo("locJumpStatisticsUtil", "jump frequently");
                com.bumptech.glide.SharedUtils.countStat(100702);
            }
        }
    }
}
