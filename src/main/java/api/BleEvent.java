package api;

import java.util.List;

/**
 * Told the Bluetooth devices a scan found (AmapBluetoothDevice entries).
 */
public interface BleEvent {
    void onDevices(List devices);
}
