package app.bridge;

import android.os.Handler;

import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.result.Result;
import app.upload.parts.PartCompletionHandler;
import http.ResponseInfo;
import metrics.RegionMetrics;
import upload.RegionCompleteHandler;

/**
 * Small runner for the upload code: kind 11 runs tasks on the handler it wraps; the other kinds
 * (21, 28) carry a completion target for the request they are attached to.
 */
public final class ActivityClickListener implements Executor, RegionCompleteHandler {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Runnable task) {
        if (target instanceof Handler) {
            ((Handler) target).post(task);
        } else {
            task.run();
        }
    }

    /** Kind 21: the complete-parts reply goes to the part completion handler with its status. */
    @Override
    public void complete(ResponseInfo responseInfo, RegionMetrics metrics, JSONObject response) {
        if (kind == 21) {
            int status = responseInfo == null ? -1 : responseInfo.statusCode;
            ((PartCompletionHandler) target).complete(Result.create(status, null), metrics, response);
        }
    }
}
