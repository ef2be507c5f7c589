package api;

import looper.LooperHolder;
import scan.ScanQuery;
import scan.ScanRequest;

/**
 * Classic Bluetooth discovery as the location SDK uses it.
 */
public interface BleApi {
    boolean isActive();

    boolean handleEvent(BleEvent event);

    boolean startScan(ScanRequest request);

    boolean isReady();

    boolean applyFilter(ScanRequest request, LooperHolder holder);

    boolean queryResult(ScanQuery query, LooperHolder holder);

    boolean isEnabled();
}
