package scan;

import android.bluetooth.BluetoothDevice;

import java.util.concurrent.ConcurrentHashMap;

import android.os.SystemClock;

import bluetooth.device.AmapBluetoothDevice;
import util.LocationUtil;

/** Bluetooth devices seen by discovery, keyed by their address as a number. */
public class BluetoothProvider {
    public final ConcurrentHashMap<Long, Object> devices = new ConcurrentHashMap<>();

    /** Refreshes the entry of a sighted device: address, name, type, signal and when it was seen. */
    public void update(BluetoothDevice device, AmapBluetoothDevice entry, short rssi, byte[] scanRecord, Object extra) {
        entry.mac = LocationUtil.macToLong(device.getAddress());
        entry.name = safeName(device);
        entry.type = device.getType();
        entry.rssi = rssi;
        entry.systemTickTime = SystemClock.elapsedRealtime();
        entry.systemUtcTime = System.currentTimeMillis();
    }

    private static String safeName(BluetoothDevice device) {
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }
}
