package pay;

import android.content.Context;

import app.webview.PayContextHolder;
import prefs.SpUtils;
import requests.RequestTracker;

/**
 * Starts and ends the cashier pay session: init() before a payment fills PayContextHolder,
 * release() when the recharge screen or the cashier page goes away.
 */
public enum PayManager {
    INSTANCE;

    /**
     * Clears what an earlier payment left in the holder.
     */
    public static void init() {
        clear();
    }

    /**
     * Drops the activity, params and host of the payment and forgets its pending request ids.
     */
    public static void release() {
        clear();
        RequestTracker.INSTANCE.requestIds.clear();
    }

    /**
     * The cashier host: the production or the test cashier, as production says, unless the
     * "localCashierURL" setting names another (a cashier on this machine).
     */
    public static String host(Context context, boolean production) {
        return (String) SpUtils.get(context, "localCashierURL", production ? "https://pay.trx.caldemex.com" : "https://qa-shouyin.caldemex.com");
    }

    private static void clear() {
        PayContextHolder holder = PayContextHolder.instance;
        holder.activityRef = null;
        holder.params = null;
        holder.callback = null;
    }
}
