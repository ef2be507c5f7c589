package gnss.algo;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * Told the outcome of one run of a GNSS algorithm: a code (-1 with the fix it produced; other
 * codes say why there is none) and the fix.
 */
public interface AlgoCallback {
    void onLocationChanged(int code, AmapLocation location);
}
