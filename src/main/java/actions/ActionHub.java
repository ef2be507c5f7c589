package actions;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application the face-verification bridge runs in; the bridge's pass-through
 * transformers touch it before handing their value on.
 */
public final class ActionHub {
    public static final ActionHub instance = new ActionHub();

    public Application app;

    public Application getApp() {
        return app;
    }

    public Context getContext() {
        return app;
    }
}
