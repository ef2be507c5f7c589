/*
 * Exposes a BleApi singleton whose scanner is built on first use: every call goes through
 * getDelegate, which creates the BleScanner through createDelegate and then forwards the call
 * unchanged.
 */
package provider;

import android.content.IntentFilter;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import api.BleApi;
import api.BleEvent;
import app.context.ContextUtils;
import config.ConfigHolder;
import looper.LooperHolder;
import location.system.BleReceiver;
import location.system.BleScanner;
import scan.ScanQuery;
import scan.ScanRequest;
import task.ObjectTask;

public final class BleProvider extends LazyProvider implements BleApi {

    public static final BleProvider instance = new BleProvider();

    @Override
    public Object createDelegate() {
        // getClass on the scheduler throws NullPointerException when it is unset, so creation
        // fails before any scanner state is built.
        ContextUtils.scheduler.getClass();
        BleScanner scanner = new BleScanner();
        // mode starts as "mix" and is then replaced by the indoorconfig "ble_str" value, which
        // optString also resolves to "mix" when that key is missing.
        scanner.mode = "mix";
        scanner.devices = new ConcurrentHashMap<>();
        scanner.callbacks = new CopyOnWriteArrayList<>();
        IntentFilter filter = new IntentFilter();
        scanner.receiver = new BleReceiver(scanner);
        scanner.timeoutTask = new ObjectTask(3, scanner);
        JSONObject config = ConfigHolder.instance.getJson("indoorconfig", new JSONObject());
        scanner.mode = config.optString("ble_str", "mix");
        filter.addAction("android.bluetooth.device.action.FOUND");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        scanner.worker = ContextUtils.cache.createDispatcher(ContextUtils.writer, null);
        return scanner;
    }

    @Override
    public boolean isActive() {
        // Each forwarded call triggers creation on first use, so the first caller pays the setup
        // cost and later calls reuse the same scanner.
        return ((BleApi) getDelegate()).isActive();
    }

    @Override
    public boolean handleEvent(BleEvent event) {
        return ((BleApi) getDelegate()).handleEvent(event);
    }

    @Override
    public boolean startScan(ScanRequest request) {
        return ((BleApi) getDelegate()).startScan(request);
    }

    @Override
    public boolean isReady() {
        return ((BleApi) getDelegate()).isReady();
    }

    @Override
    public boolean applyFilter(ScanRequest request, LooperHolder holder) {
        return ((BleApi) getDelegate()).applyFilter(request, holder);
    }

    @Override
    public boolean queryResult(ScanQuery query, LooperHolder holder) {
        return ((BleApi) getDelegate()).queryResult(query, holder);
    }

    @Override
    public boolean isEnabled() {
        return ((BleApi) getDelegate()).isEnabled();
    }
}
