package app.upload;

import dbstore.Store;
import java.util.HashMap;
import timer.Scheduler;

public class TunnelContext {
    public HashMap cache;
    public TunnelConfig config;
    public TunnelNetwork network;
    public volatile long nextUploadTime;
    public Store store;
    public String tableName;
    public Scheduler timer;
}
