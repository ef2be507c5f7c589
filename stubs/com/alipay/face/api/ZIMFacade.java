// Stand-in for the face verification SDK (com.alipay.face.api.ZIMFacade): a plain stand-in for the
// verification service and its camera. No face is captured or checked: verify() reports "not
// verified" (a code other than 1000) to the callback on the main thread, unless a test has set the
// next response with setNextResponse.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIMFacade {
    /** Any code but 1000 means not verified; the stand-in verifies no one. */
    private static final int NOT_VERIFIED = -1;

    private static ZIMResponse nextResponse;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    /** Device description the app sends to its server with a certify request. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("appName", context.getPackageName());
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("model", Build.MODEL);
        } catch (JSONException ignored) {
        }
        return meta.toString();
    }

    /** Set by a test: the next verify() reports this response instead of "not verified". */
    public static void setNextResponse(ZIMResponse response) {
        nextResponse = response;
    }

    public void verify(String certifyId, boolean useMsgBox, final ZIMCallback callback) {
        ZIMResponse response = nextResponse;
        nextResponse = null;
        if (response == null) {
            response = new ZIMResponse();
            response.code = NOT_VERIFIED;
        }
        final ZIMResponse result = response;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.response(result);
            }
        });
    }
}
