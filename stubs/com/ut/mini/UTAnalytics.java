// Stand-in for UT analytics (com.ut.mini.UTAnalytics): a plain stand-in that accepts the call;
// nothing is tracked.
package com.ut.mini;

import android.app.Application;

public final class UTAnalytics {
    private static final UTAnalytics INSTANCE = new UTAnalytics();

    private UTAnalytics() {
    }

    public static UTAnalytics getInstance() {
        return INSTANCE;
    }

    public void setAppApplicationInstance(Application application, IUTApplication utApplication) {
    }
}
