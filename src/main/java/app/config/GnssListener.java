/*
 * Turns raw GNSS measurement batches into a scene mode and confidence for the owning IodLocator.
 * Each batch is throttled against lastGnssTime and then discerned by the engine, using the
 * coordinates of the last accepted location. The resulting pair is stored without the native
 * write, and the mode decides whether a network location is kept requested or the pending request
 * is cancelled.
 */
package app.config;

import android.os.SystemClock;

import app.context.ContextUtils;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;
import iod.IodEngine;
import gnss.GnssDataListener;

import java.util.List;

public final class GnssListener implements GnssDataListener {
    public final IodLocator controller;

    public GnssListener(IodLocator controller) {
        this.controller = controller;
    }

    @Override
    public final void onGnssData(List gnssRawStubs, AmapGnssClock amapGnssClock) {
        if (gnssRawStubs == null) {
            return;
        }
        ContextUtils.monitor.getClass();
        long timestamp = SystemClock.elapsedRealtime();
        IodLocator iod = this.controller;
        // Runs only when at least intervalMs - 200 ms have passed. With intervalMs 1000, a batch
        // 700 ms after the last one is dropped and one after 850 ms is processed.
        if (timestamp - iod.lastGnssTime >= iod.intervalMs - 200) {
            if (iod.lastLocation != null) {
                // Both slots stay -1 unless the engine writes them; mode -1 then cancels the
                // network request.
                int[] result = {-1, -1};
                IodEngine engine = ContextUtils.resolver;
                AmapLocation location = iod.lastLocation;
                engine.discernByMeasurements(gnssRawStubs, amapGnssClock, timestamp, location.f, location.g, location.h, result);
                iod.setIodState(timestamp, false, result[0], result[1]);
                int mode = iod.lastMode;
                iod.lastGnssTime = timestamp;
                // Modes 0 and 1 are the ones onLocation refines from a network fix, so the request
                // is kept alive only for them.
                if (mode == 1 || mode == 0) {
                    iod.requestNetLocation(iod.lastUpdateTime);
                } else {
                    iod.cancelNetRequest();
                }
            }
        }
    }

    @Override
    public final void onGnssError(int errorCode) {
    }
}
