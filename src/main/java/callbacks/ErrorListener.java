package callbacks;

import org.json.JSONObject;

import http.Request;
import responses.ErrorInfo;

/**
 * Told a request's failure and any JSON body that came with it.
 */
public interface ErrorListener {
    void onError(Request request, ErrorInfo errorInfo, JSONObject object);
}
