package location.system;

import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import scanning.ScanHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScanConfig {
    public ScanHandler handler;
    /** The scanner whose results this configuration hands out. */
    public WifiScanner scanner;

    /**
     * The newest result of every device address seen within the last maxAgeMillis; empty when no
     * scanner is attached.
     */
    public List<ScanResult> collectResults(long maxAgeMillis) {
        List<ScanResult> collected = new ArrayList<>();
        if (scanner == null || scanner.resultsByAddress == null) {
            return collected;
        }
        long now = SystemClock.elapsedRealtimeNanos();
        for (Object entryItem : scanner.resultsByAddress.entrySet()) {
            List results = (List) ((Map.Entry) entryItem).getValue();
            ScanResult newest = null;
            synchronized (results) {
                for (Object resultItem : results) {
                    ScanResult result = (ScanResult) resultItem;
                    if (newest == null || result.getTimestampNanos() > newest.getTimestampNanos()) {
                        newest = result;
                    }
                }
            }
            if (newest != null && now - newest.getTimestampNanos() <= maxAgeMillis * 1000000L) {
                collected.add(newest);
            }
        }
        return collected;
    }
}
