/*
 * Holds one location request: its header, payload, entry list and a ResultController. It also
 * carries mutable state such as retry, cancel and completion flags, counters and an error code.
 */
package app.location;

import java.util.ArrayList;
import java.util.UUID;

import app.estimate.CacheEditor;
import app.map.ResultController;
import request.HeaderInfo;

public final class LocationRequest extends CacheEditor {

    public final HeaderInfo header;
    public final byte[] payload;
    public final ArrayList entries;
    public final ResultController listener;
    public boolean enabled = true;

    public String version = "5.5";
    public final String sessionId;
    public boolean fromCache = false;
    public int requestCount = 0;
    public boolean cancelled;
    public boolean retried;
    public boolean started;
    public boolean completed;
    public int retryCount;
    public int errorCode;

    public LocationRequest(HeaderInfo header, byte[] payload, ArrayList entries, ResultController listener) {
        this.header = header;
        this.payload = payload;
        this.entries = entries;
        this.listener = listener;
        // If generating a UUID throws, sessionId keeps the "unknow" placeholder. The field is
        // final, so it never changes after construction.
        String sid = "unknow";
        try {
            sid = UUID.randomUUID().toString();
        } catch (Throwable t) {
        }
        this.sessionId = sid;
    }
}
