package binder;

import android.app.Activity;

/**
 * Carries the screen a dialog's confirm action works on.
 */
public class ActivityHolder {
    public Activity activity;
}
