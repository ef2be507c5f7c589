package app.estimate;

import java.util.HashMap;
import java.util.List;

/**
 * An HTTP request of the location SDK: entry is the URL (or, for a fence store, its loader),
 * values the headers, store the request body; pending marks a request not yet sent and
 * enabled whether its answer may come from the cache.
 * The process-wide instance (getInstance) also keeps the freshness estimators of cell (index 0)
 * and Wi-Fi (index 1) scans, fed with each scan recorded.
 */
public class CacheEditor {
    public static CacheEditor instance;

    public final int kind;
    public Object entry;
    public Object values;
    public Object store;
    public boolean enabled;
    /** GET rather than POST. */
    public boolean isGet;
    public boolean pending;
    public boolean initialized;
    public DeviceEstimator cellEstimator;
    public DeviceEstimator wifiEstimator;

    public CacheEditor() {
        this(0);
    }

    public CacheEditor(int kind) {
        this.kind = kind;
    }

    public static synchronized CacheEditor getInstance() {
        if (instance == null) {
            instance = new CacheEditor(1);
        }
        return instance;
    }

    /** Makes sure the request has a header map. */
    public void prepare() {
        if (values == null) {
            values = new HashMap<String, String>();
        }
        pending = true;
    }

    public void addHeader(String name, String value) {
        prepare();
        ((HashMap) values).put(name, value);
    }

    /** Records a Wi-Fi scan for the Wi-Fi freshness estimate. */
    public void recordWifi(Object scan) {
        DeviceEstimator estimator = wifiEstimator;
        if (estimator != null && scan != null) {
            estimator.record();
        }
    }

    /** Records a cell scan for the cell freshness estimate. */
    public void recordList(List cells) {
        DeviceEstimator estimator = cellEstimator;
        if (estimator != null && cells != null && !cells.isEmpty()) {
            estimator.record();
        }
    }
}
