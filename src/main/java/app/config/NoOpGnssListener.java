/*
 * Implements the GNSS data callback with empty bodies, so measurements and errors delivered to it
 * are discarded.
 */
package app.config;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import gnss.GnssDataListener;

import java.util.List;

public final class NoOpGnssListener implements GnssDataListener {
    @Override
    public final void onGnssData(List gnssRawStubs, AmapGnssClock amapGnssClock) {
    }

    @Override
    public final void onGnssError(int error) {
    }
}
