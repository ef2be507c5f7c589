package map;

import android.content.Context;

import app.context.ContextUtils;

/**
 * Gives the location SDK's providers the application context they work in (once: a context set
 * earlier is kept).
 */
public class ProviderInit {
    public static final ProviderInit instance = new ProviderInit();

    public void init(Context context) {
        if (ContextUtils.context == null && context != null) {
            ContextUtils.context = context.getApplicationContext();
        }
    }
}
