package app.cache;

import org.json.JSONObject;

import app.result.Result;
import app.upload.metrics.UploadResponse;

/** A finished region query: its result, request metrics and JSON body. */
public class ResultHolder {
    public final Result result;
    public final UploadResponse response;
    public final JSONObject body;

    public ResultHolder(Result result, UploadResponse response, JSONObject body) {
        this.result = result;
        this.response = response;
        this.body = body;
    }
}
