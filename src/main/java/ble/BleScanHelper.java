package ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The Bluetooth LE scanner of the location SDK's BLE collector and the callback its scans report
 * to. adapter is null when the device has no LE scanner.
 */
public class BleScanHelper {
    public static Context context;
    public BluetoothLeScanner adapter;
    public ScanCallback scanCallback;

    public BleScanHelper(ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        this.adapter = bluetooth == null ? null : bluetooth.getBluetoothLeScanner();
    }

    /** Bluetooth is on and a scan callback is set. */
    public boolean canScan() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        try {
            return scanCallback != null && bluetooth != null && bluetooth.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** The app holds the scan permission the platform asks for (BLUETOOTH_SCAN from Android 12). */
    public static boolean isScanAllowed() {
        if (context == null) {
            return false;
        }
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Manifest.permission.BLUETOOTH_SCAN
                : Manifest.permission.ACCESS_FINE_LOCATION;
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
