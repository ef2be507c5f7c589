package strategy;

/**
 * How the original locator scans: cache use, Wi-Fi and cell scans, how fresh a cell scan must be
 * (ms), when to force an online request (ms, while navigating or not), and whether the user is
 * indoors (set from the network fixes).
 */
public class ScanStrategy {
    public boolean cacheEnable;
    public int cellFresh;
    public boolean cellScanEnable;
    public boolean forceOnline;
    public int forceOnlineNoNavi;
    public int forceOnlineOnNavi;
    public boolean wifiScanEnable;
    public boolean wifiScanOnColdBoot;
    public volatile boolean indoor;
}
