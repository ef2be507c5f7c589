package upload;

import http.ResponseInfo;
import metrics.RegionMetrics;

import org.json.JSONObject;

/**
 * Told when a request of the upload client has finished: the response, the region's request
 * metrics and the parsed response body.
 */
public interface RegionCompleteHandler {
    void complete(ResponseInfo responseInfo, RegionMetrics metrics, JSONObject response);
}
