package app.config;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

import gnss.GnssDataListener;

/**
 * Keeps the raw GNSS measurements of the indoor/outdoor tracker on; the provider caches each
 * batch itself (its measurement cache), so this only counts the batches.
 */
public class ActionRunnable implements GnssDataListener {
    public volatile int batches;
    public volatile int lastError;

    @Override
    public void onGnssData(List gnssRawStubs, AmapGnssClock amapGnssClock) {
        batches++;
    }

    @Override
    public void onGnssError(int error) {
        lastError = error;
    }
}
