package app.core;

import org.json.JSONObject;

import app.facecapture.OfflineMapBinding;
import app.map.ResultHandler;
import app.result.Result;
import http.ResponseInfo;
import metrics.RegionMetrics;
import upload.RegionCompleteHandler;

/** Completion of a request made for a transaction (kind 21: the mkfile request of an upload). */
public class TransactionCompleteHandler implements RegionCompleteHandler {
    public final int kind;
    public final Object transaction;
    public final Object handler;

    public TransactionCompleteHandler(int kind, Object transaction, Object handler, boolean flag) {
        this.kind = kind;
        this.transaction = transaction;
        this.handler = handler;
    }

    /** The reply ends the transaction: its handler gets the status and the reply body. */
    @Override
    public void complete(ResponseInfo responseInfo, RegionMetrics metrics, JSONObject response) {
        int status = responseInfo == null ? -1 : responseInfo.statusCode;
        ((OfflineMapBinding) transaction).complete(Result.create(status, null), null, response, (ResultHandler) handler);
    }
}
