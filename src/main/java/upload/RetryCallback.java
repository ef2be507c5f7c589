package upload;

import org.json.JSONObject;

import java.util.HashMap;

import app.facecapture.OfflineMapBinding;
import app.result.Result;
import http.ResponseInfo;
import listener.CancelChecker;
import listener.ProgressListener;

/**
 * Told when a request to one server has finished: a failed request that may be retried goes to
 * the next server of the region; otherwise the request is finished with this answer.
 */
public class RetryCallback {
    public final OfflineMapBinding request;
    public final ServerInfo server;
    public final ProgressListener retryCheck;
    public final String action;
    public final boolean isAsync;
    public final HttpRequest httpRequest;
    public final HashMap headers;
    public final String method;
    public final CancelChecker cancelChecker;
    public final RegionCompleteHandler completeHandler;

    public RetryCallback(OfflineMapBinding request, ServerInfo server, ProgressListener retryCheck, String action, boolean isAsync,
            HttpRequest httpRequest, HashMap headers, String method, CancelChecker cancelChecker, RegionCompleteHandler completeHandler) {
        this.request = request;
        this.server = server;
        this.retryCheck = retryCheck;
        this.action = action;
        this.isAsync = isAsync;
        this.httpRequest = httpRequest;
        this.headers = headers;
        this.method = method;
        this.cancelChecker = cancelChecker;
        this.completeHandler = completeHandler;
    }

    public void onComplete(ResponseInfo responseInfo, JSONObject response) {
        boolean ok = responseInfo.statusCode >= 200 && responseInfo.statusCode < 300;
        boolean cancelled = cancelChecker != null && cancelChecker.isCancelled();
        if (!ok && !cancelled && (retryCheck == null
                || retryCheck.accept(Result.create(responseInfo.statusCode, responseInfo.message), response))) {
            ServerInfo next = request.selectEndpoint(responseInfo);
            if (next != null) {
                request.startRequest(next, action, isAsync, httpRequest.body, headers, method, retryCheck, cancelChecker, completeHandler);
                return;
            }
        }
        request.finishRequest(responseInfo, response, completeHandler);
    }
}
