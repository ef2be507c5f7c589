package app.sync;

import android.content.Context;

import java.util.HashMap;

import app.sync.store.ConfigClient;
import app.sync.store.ConfigStore;

/**
 * One fetch of remote service configs: client asks the server, values holds the configs by
 * service name (settings.ServiceConfig), store writes them, encrypted, to the app's files.
 */
public class ConfigSyncTask {
    public final ConfigClient client;
    public final ConfigStore store;
    public final Context context;
    public final HashMap<String, Object> values = new HashMap<>();

    public ConfigSyncTask(ConfigClient client, ConfigStore store, Context context) {
        this.client = client;
        this.store = store;
        this.context = context;
    }
}
