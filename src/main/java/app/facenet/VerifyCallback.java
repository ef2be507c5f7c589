package app.facenet;

import com.dtf.face.network.APICallback;

import face.model.FaceCheckParams;

/** Reply handler of a VerifyDevice request: hands the answer to the caller's callback. */
public class VerifyCallback {
    public final long startTime;
    public final FaceCheckParams params;
    public final String api;
    public final APICallback callback;

    public VerifyCallback(long startTime, FaceCheckParams params, String api, APICallback callback) {
        this.startTime = startTime;
        this.params = params;
        this.api = api;
        this.callback = callback;
    }

    public void onResponse(boolean success, Object result, String code, String message) {
        InitCallback.deliver(callback, api, success, result, code, message);
    }
}
