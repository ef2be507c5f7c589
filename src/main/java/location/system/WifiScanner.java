package location.system;

import java.util.concurrent.ConcurrentHashMap;

public class WifiScanner {
    public ScanConfig config;
    public int lastCleanupTime;
    public int lastNotifyTime;
    public ConcurrentHashMap resultsByAddress;
}
