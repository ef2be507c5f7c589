package listener;

import org.json.JSONObject;

import app.result.Result;

/**
 * Decides, for one answer of an upload request, whether the request may be sent again.
 */
public interface ProgressListener {
    /**
     * true when the request may be retried after this answer.
     */
    boolean accept(Result result, JSONObject response);
}
