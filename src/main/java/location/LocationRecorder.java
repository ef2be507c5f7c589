/*
 * Turns a new AmapLocation into a type-1 TrackPacket, throttled by time and distance from the last
 * accepted fix. On acceptance it records the time and fix, tags the reused location object with
 * aveSnr and satelliteCount, and copies the current fix into it. It then serializes that location
 * and the satellites list (emptied first) into a three-field table with the shared PacketEncoder.
 * Returns null when throttled or when encoding throws.
 */
package location;

import android.os.SystemClock;

import binary.BinaryBuilder;
import codec.PacketEncoder;
import app.context.ContextUtils;
import format.FormatOptions;
import geo.LocationCopier;
import logging.LogUtils;
import packet.TrackPacket;
import track.TrackWriter;

import com.amap.location.support.bean.location.AmapLocation;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class LocationRecorder {
    public PacketEncoder buffer;
    public AmapLocation location;
    public TrackWriter writer;
    public long lastTime;
    public short snr;
    public byte satelliteCount;
    public ArrayList satellites;
    /**
     * Shared by all recorders; a fix must score at least this value from h against the last fix to
     * be accepted.
     */
    public static int minDistance = 5;
    public AmapLocation lastLocation;
    /**
     * Shared minimum gap in milliseconds, compared against elapsedRealtime differences, so
     * wall-clock changes do not affect it.
     */
    public static long minIntervalMs = 2000L;

    public final TrackPacket buildPacket(AmapLocation current) {
        ContextUtils.monitor.getClass();
        long time = SystemClock.elapsedRealtime();
        // Example: lastTime 10000 and time 11500 give a 1500 ms gap below 2000, so null is
        // returned even if the fix moved; with no previous fix the first call always proceeds.
        AmapLocation last = lastLocation;
        TrackPacket result = null;
        // Only emit after the minimum interval and once the position moved far enough
        if (last == null || (time - this.lastTime >= minIntervalMs && current.h(last) >= minDistance)) {
            // Time and location are updated before encoding, so a fix that later fails to encode
            // still resets the throttle.
            this.lastTime = time;
            lastLocation = current;
            writer.getClass();
            this.satellites.clear();
            AmapLocation loc = this.location;
            short snr = this.snr;
            byte satelliteCount = this.satelliteCount;
            ContextUtils.monitor.getClass();
            System.currentTimeMillis();
            // Stored snr and satellite count are written into the reused location object before
            // the current fix is copied onto it.
            loc.g(snr, "aveSnr");
            loc.g(satelliteCount, "satelliteCount");
            LocationCopier.copy(loc, current);

            PacketEncoder encoder = this.buffer;
            writer.getClass();
            ArrayList satellites = this.satellites;
            // Location and satellites are encoded first so their offsets can be added as fields 0
            // and 1 of the table.
            BinaryBuilder proto = encoder.reset();
            byte[] bytes = null;
            try {
                int locationLen = encoder.encodeLocation(loc);
                int satelliteLen = encoder.encodeSatellites(satellites);
                int flags = FormatOptions.flags;
                proto.startTable(3);
                proto.addOffsetField(1, satelliteLen);
                proto.addOffsetField(0, locationLen);
                proto.addByte((byte) -1, 2);
                proto.finish(proto.endTable());
                bytes = proto.toByteArray();
            }
            catch (Throwable e) {
                LogUtils.logThrowable("trackbld", e);
            }
            if (bytes != null) {
                result = new TrackPacket(1, bytes);
            }
        }
        return result;
    }

}
