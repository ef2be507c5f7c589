package gnss;

import com.amap.location.support.bean.location.AmapLocation;

/** Receives each fix the GNSS engine produces; type says which solver made it. */
public interface GnssLocationCallback {
    void onGnssLocation(int type, AmapLocation location);
}
