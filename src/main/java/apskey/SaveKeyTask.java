package apskey;

import android.content.Context;

/** Persists the location API key so the service has it on its next start. */
public class SaveKeyTask implements Runnable {
    public static final String PREFS = "aps_key";

    private final Context context;
    private final String apiKey;

    public SaveKeyTask(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    @Override
    public void run() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("key", apiKey).apply();
    }
}
