package app.upload;

import app.collect.DataCollector;
import app.config.ConfigUpdateTask;

public class UploadManager {
    public DataCollector collector;
    public boolean enabled;
    public static UploadManager instance;
    public ConfigUpdateTask listener;
    public static Object lock;
}
