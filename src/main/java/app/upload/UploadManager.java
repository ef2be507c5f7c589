package app.upload;

import app.collect.DataCollector;
import app.config.ConfigUpdateTask;

/**
 * The process-wide uploader of collected location data: whether uploads are on, the collector it
 * sends from, the task keeping it current from the cloud config ("collection"), and the two
 * switches the server's user config sets (Dispatcher).
 */
public class UploadManager {
    public static volatile UploadManager instance;
    public static final Object lock = new Object();

    public DataCollector collector;
    public boolean enabled;
    public ConfigUpdateTask listener;
    /** The server's switches of the two upload sources (user config "primarySwitch", "secondarySwitch"). */
    public boolean primarySwitch;
    public boolean secondarySwitch;
}
