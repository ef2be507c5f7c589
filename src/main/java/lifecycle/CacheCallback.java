package lifecycle;

import android.app.Activity;

/**
 * Told when the app comes to the foreground or goes to the background.
 */
public interface CacheCallback {
    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
