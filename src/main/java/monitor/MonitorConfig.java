package monitor;

import app.location3.LocationUploader;

public class MonitorConfig {
    public boolean domain;
    public LocationUploader listener;
}
