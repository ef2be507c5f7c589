package upload;

import org.json.JSONObject;

import app.response.Result;
import metrics.CheckRecord;

/** Told the answer to one sent request, the check record kept for it and the JSON body (null when none). */
public interface ResponseListener {
    void onResponse(Result response, CheckRecord record, JSONObject object);
}
