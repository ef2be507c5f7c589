package app.tasks;

import android.util.Log;

import org.json.JSONObject;

import app.stat.TraceImpl;

/**
 * Life-cycle hooks of a trace. Kind 9 marks an uploaded trace: when it ends its summary (name,
 * session, result, stages, properties, statistics) is written to the log, which the log upload
 * sends.
 */
public final class TaskDecorator {
    public static final String TAG = "TraceUpload";

    public final int kind;

    public TaskDecorator(int kind) {
        this.kind = kind;
    }

    public void onBegin(TraceImpl trace) {
    }

    public void onEnd(TraceImpl trace) {
        if (kind != 9 || !trace.needUpload) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("name", trace.name);
            json.put("session", trace.topicSession);
            json.put("success", trace.success);
            json.put("stages", new JSONObject(trace.stages));
            json.put("properties", new JSONObject(trace.properties));
            json.put("statistics", new JSONObject(trace.statistics));
            Log.i(TAG, json.toString());
        } catch (Exception e) {
            Log.w(TAG, "trace " + trace.name, e);
        }
    }
}
