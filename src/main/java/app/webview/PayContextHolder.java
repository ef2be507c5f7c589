package app.webview;

import android.content.Context;

import java.lang.ref.Reference;

import app.pay.PayHost;
import pay.PayParams;

/**
 * The cashier payment in progress: the activity that started it (held weakly), its params and the
 * host that hears about failures. Each payment overwrites it; PayManager clears it.
 */
public final class PayContextHolder {
    public static final PayContextHolder instance = new PayContextHolder();

    public Reference<Context> activityRef;
    public PayParams params;
    public PayHost callback;
}
