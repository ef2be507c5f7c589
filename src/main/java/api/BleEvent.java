package api;

import java.util.List;

/**
 * Told the Bluetooth devices a scan found (BluetoothDevice2 entries).
 */
public interface BleEvent {
    void onDevices(List devices);
}
