package status;

import app.location.LocationRequest;

/**
 * A network location request in flight: when it fails, TaskRunnable(15) marks its header with
 * result 6 and the session code, and tells the callback status 2. reportStatus records the last
 * status code (100098: no network location).
 */
public class ResponseSession extends StatusSession {
    public LocationRequest request;
    public int code;
    public volatile int lastStatus;

    public void reportStatus(int status) {
        lastStatus = status;
    }
}
