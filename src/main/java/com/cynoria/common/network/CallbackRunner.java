/*
 * Runs one of RetrofitCallback's logout dispatches on the thread that runs it: action 0 picks
 * token expiry, and any other value picks login elsewhere.
 */
package com.cynoria.common.network;

public final class CallbackRunner implements Runnable {
    public final int action;

    public CallbackRunner(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                RetrofitCallback.dispatchTokenExpired();
                break;
            default:
                RetrofitCallback.dispatchLoginElsewhere();
                break;
        }
    }
}
