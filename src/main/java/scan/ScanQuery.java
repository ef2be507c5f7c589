package scan;

import api.BleEvent;

/**
 * A one-off request for the devices the last scans found.
 */
public class ScanQuery {
    public BleEvent listener;
}
