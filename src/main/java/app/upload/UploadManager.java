package app.upload;

import app.collect.DataCollector;
import app.config.ConfigUpdateTask;

/**
 * The process-wide uploader of collected location data: whether uploads are on, the collector it
 * sends from, and the task keeping it current from the cloud config ("collection").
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
