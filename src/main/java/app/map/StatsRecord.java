package app.map;

import android.content.Context;

/**
 * One statistics record of the map SDK: which SDK and version sent it, its log id and body.
 * total counts the progress units reported so far.
 */
public final class StatsRecord {
    public final Context context;
    public final String sdk;
    public final String version;
    public final String logId;
    public String body;
    public long total;
    public final long time = System.currentTimeMillis();

    public StatsRecord(Context context, String sdk, String version, String logId) {
        this.context = context;
        this.sdk = sdk;
        this.version = version;
        this.logId = logId;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
