package gnss;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

/**
 * Told each batch of raw GNSS measurements with the receiver clock, or the status code when the
 * measurements are not available.
 */
public interface GnssDataListener {
    void onGnssData(List gnssRawStubs, AmapGnssClock amapGnssClock);

    void onGnssError(int error);
}
