package strategy;

public class ScanStrategy {
    public boolean cacheEnable;
    public int cellFresh;
    public boolean cellScanEnable;
    public boolean forceOnline;
    public int forceOnlineNoNavi;
    public int forceOnlineOnNavi;
    public boolean wifiScanEnable;
    public boolean wifiScanOnColdBoot;
}
