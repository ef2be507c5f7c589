package scan;

import api.BleEvent;

/**
 * A Bluetooth scan: how long it runs and who is told the devices it finds.
 */
public class ScanRequest {
    public long durationMs;
    public BleEvent listener;
}
