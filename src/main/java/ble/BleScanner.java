package ble;

import android.os.Handler;

/**
 * The repeating BLE scan: while enabled, TaskRunnable(17) restarts the scan through helper when
 * the last one (lastScan, wall-clock ms) is more than 5 s old and reposts itself on handler.
 */
public class BleScanner {
    public volatile boolean enabled;
    public long lastScan;
    public BleScanHelper helper;
    public Handler handler;

    public BleScanner(BleScanHelper helper, Handler handler) {
        this.helper = helper;
        this.handler = handler;
    }
}
