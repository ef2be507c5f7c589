package app.map;

import android.content.Context;

import com.amap.api.col._3sl.h2_2;

/**
 * The offline map manager of the app: one per process, holding the application context and the
 * listener the city downloads report to (a download to start, a city to drop, a state change).
 */
public final class OfflineManager {
    /** Told about the city downloads of the manager. */
    public interface TaskListener {
        /** A city whose download URL is known is handed over for downloading. */
        void download(h2_2 city, Context context) throws DownloadException;

        /** The city's download is finished with and leaves the list. */
        void remove(h2_2 city);

        /** The city moved to another download state. */
        void onStateChanged(h2_2 city);
    }

    public static volatile OfflineManager instance;

    public final Context context;
    public TaskListener listener;

    public OfflineManager(Context context) {
        this.context = context;
    }

    /** The manager, made on first use; null while no context was ever given. */
    public static OfflineManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OfflineManager.class) {
                if (instance == null && context != null) {
                    instance = new OfflineManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
