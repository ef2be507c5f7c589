package app.chip;

import app.callback.CallbackResult;

/** Receives the result of a verification or login step. */
public interface LoginCallback {
    void onCallbackResult(CallbackResult result);
}
