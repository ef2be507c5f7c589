package callbacks;

import org.json.JSONObject;

import http.Request;
import responses.Response;

/**
 * Told a request's response and its JSON body.
 */
public interface ResponseListener {
    void onResponse(Request request, Response response, JSONObject object);
}
