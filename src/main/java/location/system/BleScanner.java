package location.system;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import api.BleApi;
import api.BleEvent;
import app.common.MultiTypeHandler;
import bluetooth.device.BleDevice;
import looper.LooperHolder;
import scan.ScanQuery;
import scan.ScanRequest;
import service.SystemServerHelper;
import task.ObjectTask;

/**
 * Classic Bluetooth discovery behind BleProvider: found devices are kept by address; the
 * registered requests are told the devices when a scan finishes or times out. mode is the
 * "indoorconfig" scan mode ("mix" by default).
 */
public class BleScanner implements BleApi {
    public CopyOnWriteArrayList callbacks;
    public ConcurrentHashMap devices;
    public String mode;
    public BleReceiver receiver;
    public ObjectTask timeoutTask;
    public MultiTypeHandler worker;
    public boolean receiverRegistered;

    public BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public boolean isReady() {
        return adapter() != null && SystemServerHelper.context() != null;
    }

    @Override
    public boolean isEnabled() {
        BluetoothAdapter adapter = adapter();
        try {
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    @Override
    public boolean isActive() {
        BluetoothAdapter adapter = adapter();
        try {
            return adapter != null && adapter.isDiscovering();
        } catch (SecurityException e) {
            return false;
        }
    }

    @Override
    public boolean startScan(ScanRequest request) {
        if (!isReady() || !isEnabled()) {
            return false;
        }
        Context context = SystemServerHelper.context();
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
            compat.ReceiverCompat.registerReceiver(context, receiver, filter);
            receiverRegistered = true;
        }
        try {
            if (!adapter().startDiscovery()) {
                return false;
            }
        } catch (SecurityException e) {
            return false;
        }
        if (worker != null && request != null && request.durationMs > 0) {
            worker.removeCallbacks2(timeoutTask);
            worker.postDelayed2(timeoutTask, request.durationMs);
        }
        return true;
    }

    /** The scan ran out of time: stops discovery and reports what was found. */
    public void onScanTimeout() {
        try {
            BluetoothAdapter adapter = adapter();
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
        } catch (SecurityException ignored) {
        }
        notifyListeners();
    }

    public void onDeviceFound(BluetoothDevice device, short rssi) {
        BleDevice found = new BleDevice();
        String address = device.getAddress();
        found.mac = address == null ? 0L : Long.parseLong(address.replace(":", ""), 16);
        try {
            found.name = device.getName();
            found.bonded = device.getBondState() == BluetoothDevice.BOND_BONDED;
            found.type = device.getType();
        } catch (SecurityException ignored) {
        }
        if (rssi != Short.MIN_VALUE) {
            found.rssi = rssi;
        }
        devices.put(address, found);
    }

    public void notifyListeners() {
        ArrayList found = new ArrayList(devices.values());
        for (Object request : callbacks) {
            BleEvent listener = ((ScanRequest) request).listener;
            if (listener != null) {
                listener.onDevices(found);
            }
        }
    }

    @Override
    public boolean applyFilter(ScanRequest request, LooperHolder holder) {
        if (request == null || callbacks.contains(request)) {
            return false;
        }
        return callbacks.add(request);
    }

    @Override
    public boolean handleEvent(BleEvent event) {
        boolean removed = false;
        for (Object request : callbacks) {
            if (((ScanRequest) request).listener == event) {
                removed |= callbacks.remove(request);
            }
        }
        return removed;
    }

    @Override
    public boolean queryResult(ScanQuery query, LooperHolder holder) {
        if (query == null || query.listener == null) {
            return false;
        }
        query.listener.onDevices(new ArrayList(devices.values()));
        return true;
    }
}
