/*
 * Keeps one process-wide Android context, with a timestamp and an app id, in the single INSTANCE.
 * The first init call with a non-null context fixes the context, and later calls leave it
 * unchanged.
 */
package appcontext;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE;
    public long timestamp;
    public Context context;
    /**
     * The WeChat app id MNApi.init saved; null until then.
     */
    public String appId;

    static {
        AppContextHolder instance = new AppContextHolder();
        instance.context = null;
        instance.timestamp = 0L;
        INSTANCE = instance;
    }

    public final synchronized void init(Context context) {
        if (this.context == null) {
            if (context == null) {
                return;
            }
            // Storing the application context rather than the given one keeps a short-lived
            // context such as an activity from being held for the life of the process.
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            this.context = context;
        }
    }

    public final Context getContext() {
        return context;
    }
}
