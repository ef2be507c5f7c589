package locator;

import app.common.MultiTypeHandler;
import app.dao.MultiBinder;
import app.map.MultiHolder;

import gnss.WifiScanListener;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Sends the network-location requests and hands their answers to its handler (message 2 a
 * failed request, 3 an answer with its converter). The handler is read under lock's read lock and
 * detached under its write lock. It also keeps the request timeout timer, the poller of queued
 * requests, the answer cache, the requests in flight (pending: lock object and list), the
 * connector of the open connection, and the satellite-status listener it registers with the GNSS
 * service. ALARM_TAG names its timeout alarm.
 */
public class LocationFetcher {
    public static final String ALARM_TAG = "LocationFetcher";

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public MultiTypeHandler handler;
    public MultiHolder timeoutTimer;
    public RequestPoller poller;
    public ResultCache cache;
    public MultiBinder pending;
    public NetConnector connector;
    public WifiScanListener statusListener;
    /** The last error code set (100209 a failed request). */
    public int errorCode;

    public void setError(int code) {
        this.errorCode = code;
    }
}
