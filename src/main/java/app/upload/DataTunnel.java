package app.upload;

import app.store.Store;
import timer.Scheduler;

public class DataTunnel {
    public Object cachedKey;
    public Object network;
    public Store store;
    public Object tag;
    public Scheduler timer;
    public Object tunnelConfig;
    public String tunnelId;
}
