package gnss.algo;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * Receives what a GNSS algorithm request produced: a status code and, for a delivered fix, the
 * location (-1 with the fix for a soft-GNSS or drift result, other codes with null for the
 * algorithm's state changes).
 */
public interface AlgoCallback {
    void onResult(int code, AmapLocation location);
}
