package network;

import org.json.JSONObject;

import request.RequestResult;
import response.ResponseInfo;

/** Told the result of a JSON request; json is null when there was no readable body. */
public interface ResponseCallback {
    void onResponse(RequestResult result, ResponseInfo response, JSONObject json);
}
