package app.map;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Writes one statistics record of the map SDK for the map core and context it weakly holds;
 * nothing is written once the context is gone. kind is the record's log id.
 */
public class StatisticsTask implements Runnable {
    public final int kind;
    public WeakReference contextRef;
    public WeakReference coreRef;

    public StatisticsTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = contextRef == null ? null : (Context) contextRef.get();
        if (context == null) {
            return;
        }
        StatsRecord record = new StatsRecord(context, "map", LibArchUtil.getAppInfo(context), String.valueOf(kind));
        record.setBody(coreRef != null && coreRef.get() != null ? "core" : "none");
        LibArchUtil.submit(record, context);
    }
}
