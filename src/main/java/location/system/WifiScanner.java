package location.system;

import java.util.concurrent.ConcurrentHashMap;

public class WifiScanner {
    public ScanConfig config;
    public long lastCleanupTime;
    public long lastNotifyTime;
    public ConcurrentHashMap resultsByAddress;
}
