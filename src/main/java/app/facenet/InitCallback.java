package app.facenet;

import com.dtf.face.network.APICallback;

/** Reply handler of an InitDevice request: hands the answer of that certify id to the caller's callback. */
public class InitCallback {
    public final String certifyId;
    public final long startTime;
    public final String api;
    public final APICallback callback;

    public InitCallback(String certifyId, long startTime, String api, APICallback callback) {
        this.certifyId = certifyId;
        this.startTime = startTime;
        this.api = api;
        this.callback = callback;
    }

    public void onResponse(boolean success, Object result, String code, String message) {
        deliver(callback, api, success, result, code, message);
    }

    /** Hands a face API answer to the caller's callback (none: dropped); a failure names the api. */
    public static void deliver(APICallback callback, String api, boolean success, Object result, String code, String message) {
        if (callback == null) {
            return;
        }
        if (success) {
            callback.onSuccess(result);
        } else {
            callback.onError(code, message, api);
        }
    }
}
