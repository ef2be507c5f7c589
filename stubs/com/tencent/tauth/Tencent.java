// Stand-in for the QQ Connect SDK (com.tencent.tauth.Tencent): a plain stand-in for the QQ
// sign-in service. It signs no one in by itself: a login reports an error to the listener,
// unless a test has set the result with setLoginResult (then onComplete gets that object).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    /** No QQ client or server here: a login is refused with this code. */
    private static final int ERROR_NOT_AVAILABLE = -1;

    private static Object loginResult;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    /** Set by a test: the next login completes with this response (e.g. a JSONObject). */
    public static void setLoginResult(Object response) {
        loginResult = response;
    }

    public int loginServerSide(Activity activity, String scope, DefaultUiListener listener) {
        Object response = loginResult;
        loginResult = null;
        if (response != null) {
            listener.onComplete(response);
            return 0;
        }
        listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ sign-in is not available", appId));
        return ERROR_NOT_AVAILABLE;
    }

    public void logout(Context context) {
    }

    /** The stand-in starts no QQ activity, so there is never a result to hand over. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, DefaultUiListener listener) {
        return false;
    }
}
