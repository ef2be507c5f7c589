package app.monitor;

public class MonitorConfig {
    public boolean started;
    public Object syncTask;
    public Object uploader;
}
