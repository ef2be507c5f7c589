/*
 * Builds a ProtocolRequest for a positioning query out of a ScanSnapshot, the shared location
 * queue, track records and global settings. buildRequest is the entry point. It sets header flags
 * and device and app descriptors, then calls fillLocation, fillCells, fillWifi and fillBluetooth.
 * It then drains queued locations into fillLocations, attaches the optional envelope, cached text
 * and payload, and ends with fillHistoryCells and fillTrackPoints. Each fill step turns source
 * records into compact entries, caps list lengths and clamps ages and signal values into 16-bit or
 * byte ranges. Side effects touch shared state: the LocationQueue singleton is consumed,
 * ResultCache is cleared, and the snapshot's Wi-Fi and Bluetooth lists are sorted or replaced in
 * place.
 */
package protocol;

import android.os.Build;
import android.os.SystemClock;

import beacon.BeaconEntry;
import bluetooth.device.AmapBluetoothDevice;
import bluetooth.device.IBeaconDevice;
import app.bridge.CallbackHub;
import app.bridge.MultiComparator;
import cache.ResultCache;
import cell.CdmaHistory;
import cell.CdmaNewCell;
import cell.CdmaOldCell;
import cell.CellHistory;
import cell.GsmNewCell;
import cell.GsmOldCell;
import cell.LteCell;
import cell.LteHistory;
import cell.NrCell;
import cell.NrHistory;
import cell.WcdmaCell;
import cell.WcdmaHistory;
import cellinfo.CdmaCellInfo;
import cellinfo.GsmCellInfo;
import cellinfo.LocationInfo;
import cellinfo.LteCellInfo;
import cellinfo.NrCellInfo;
import cellinfo.WcdmaCellInfo;
import app.map.ActionCallback;
import app.map.DeviceVerifier;
import config.ConfigHolder;
import app.context.ContextUtils;
import logging.LogConfig;
import location.ExtLocation;
import location.queue.LocationQueue;
import model.LocationSource;
import model.ModeFlag;
import model.RequestHeader;
import model.SignalListener;
import model.TrackPoint;
import model.TypedList;
import util.LocationUtil;
import positioning.LocationProvider;
import probe.ProbeHost;
import provider.ListenerProvider;
import provider.PhoneProvider;
import provider.SensorListProvider;
import request.ProtocolRequest;
import scan.ScanSnapshot;
import secure.CipherState;
import secure.LocationEntry;
import secure.SecureEnvelope;
import app.location.signal.MemorySizes;
import standard.WifiStandard;
import track.TrackRecord;
import app.util2.CommonUtils;
import wifi.ConnectedWifi;
import wifi.WifiEntry;
import wifi.WifiList;
import wifiinfo.WifiRecord;

import com.amap.location.support.bean.location.AmapLocation;
import com.bumptech.glide.SharedSettings;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.TreeMap;

/**
 * Stateless helper holder; every member is static, and the only mutable statics are envelopeKey
 * and the lazily cached newApiCollect flag, which every build call shares.
 */
public abstract class RequestDataBuilder {

    /**
     * Key applied to the secure envelope in buildRequest; while it is null, requests are built
     * with no envelope at all.
     */
    public static byte[] envelopeKey;
    /**
     * Lazily loaded once from the "newapicol" config entry by fillCells and then reused for the
     * life of the process, so a later config change is not picked up; when true, LTE and NR cells
     * carry packed signal values.
     */
    public static Boolean newApiCollect;
    /**
     * Comparator instances shared by all sorts in this class: the two Wi-Fi ones are used by
     * fillWifi and the two Bluetooth ones by fillBluetooth, chosen by the SharedSettings mode
     * strings.
     */
    public static final MultiComparator WIFI_COMPARATOR = new MultiComparator(6);
    public static final MultiComparator WIFI_AGE_COMPARATOR = new MultiComparator(5);
    public static final MultiComparator BLUETOOTH_MIX_COMPARATOR = new MultiComparator(3);
    public static final MultiComparator BLUETOOTH_COMPARATOR = new MultiComparator(4);

    // Values outside the byte range are replaced by the fallback
    public static byte toByte(int value, int fallback) {
        // The narrowing cast is computed first and kept only when the value fits; for example
        // toByte(-60, 127) returns -60, while toByte(200, 127) ignores the wrapped cast and
        // returns 127. The fallback is itself cast, so callers pass byte-sized sentinels such as
        // 127, 99 or -113.
        byte result = (byte) value;
        if (value > 127 || value < -128) {
            result = (byte) fallback;
        }
        return result;
    }

    /**
     * Copies at most one recent queued location into the request's top-level position fields.
     * Unlike the other fill methods it has no try block, so an exception here propagates to
     * buildRequest and ends that build early.
     */
    public static void fillLocation(ProtocolRequest request) {
        // The flag is reset before any check, so it stays None even when a location is copied
        // below.
        request.locationFlag = ModeFlag.None;
        LocationQueue instance = LocationQueue.getInstance();
        AmapLocation amapLocation = null;
        // The queue's lastLocation is taken only when it passes the static check, is no more than
        // 3000 ms old by wall clock, and stays within both thresholds: its field scaled by 3.6
        // must not exceed 50 and its other field must not exceed 20.
        if (AmapLocation.i(instance.lastLocation)) {
            if (System.currentTimeMillis() - instance.lastLocation.d <= 3000) {
                AmapLocation lastFix = instance.lastLocation;
                if (!(lastFix.i * 3.6f > 50.0f) && !(lastFix.k > 20.0f)) {
                    // A copy is taken and the queue slot is nulled, so each qualifying location is
                    // consumed by at most one request; a rejected one stays in place for a later
                    // call.
                    amapLocation = new AmapLocation(instance.lastLocation);
                    instance.lastLocation = null;
                }
            }
        }
        // Returns early with all position fields untouched when nothing qualified.
        if (!AmapLocation.i(amapLocation)) {
            return;
        }
        LocationSource source;
        // Maps the numeric source code: 0 gives Real, 1 gives Mocking, and any other value gives
        // Undefined carrying that code.
        byte code = (byte) amapLocation.s;
        if (code != 0) {
            if (code != 1) {
                source = LocationSource.Undefined;
                source.code = code;
            } else {
                source = LocationSource.Mocking;
            }
        } else {
            source = LocationSource.Real;
        }
        request.locationSource = source;
        // Coordinates are rounded to five decimals; for example 39.9087654 becomes
        // Math.round(3990876.54) / 100000 = 39.90877.
        request.latitude = ((double) Math.round(amapLocation.g * 100000.0d)) / 100000.0d;
        request.longitude = ((double) Math.round(amapLocation.f * 100000.0d)) / 100000.0d;
        // The remaining values are rounded to whole numbers and narrowed to short with no
        // clamping.
        request.accuracy = (short) Math.round(amapLocation.k);
        request.speed = (short) Math.round(amapLocation.i);
        request.bearing = (short) Math.round(amapLocation.j);
        request.altitude = (short) ((int) Math.round(amapLocation.h));
    }

    /**
     * Adds up to 50 beacon entries from the snapshot's Bluetooth scan. It runs only when a scan
     * time has been recorded and the list is non-empty; otherwise bluetoothDevices stays unset.
     */
    public static void fillBluetooth(ProtocolRequest request, ScanSnapshot scanSnapshot) {
        if (scanSnapshot.bluetoothUpdateSystemTime > 0) {
            if (scanSnapshot.bluetooths.size() > 0) {
                try {
                    List bluetooths = scanSnapshot.bluetooths;
                    if (SharedSettings.bluetoothMode.equals("mix")) {
                        // Sorts the snapshot's own list in place, so callers that share the
                        // snapshot see the new order.
                        Collections.sort(bluetooths, BLUETOOTH_MIX_COMPARATOR);
                    } else {
                        Collections.sort(bluetooths, BLUETOOTH_COMPARATOR);
                    }
                    // The cap of 50 counts every sorted device, but only IBeaconDevice instances
                    // yield entries, so the result can hold fewer than 50 or even none.
                    int count = Math.min(50, bluetooths.size());
                    if (count > 0) {
                        // Read once so every entry's age is measured against the same instant.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        TypedList typedList = new TypedList(1);
                        for (int i = 0; i < count; i++) {
                            AmapBluetoothDevice device = (AmapBluetoothDevice) bluetooths.get(i);
                            if (device instanceof IBeaconDevice) {
                                IBeaconDevice iBeaconDevice = (IBeaconDevice) device;
                                BeaconEntry beaconEntry = new BeaconEntry();
                                // Defaults are written first so an entry is complete even when the
                                // UUID check or MAC conversion below fails.
                                beaconEntry.mac = new ActionCallback(26);
                                beaconEntry.uuid = "00000000000000000000000000000000";
                                beaconEntry.major = 0;
                                beaconEntry.minor = 0;
                                beaconEntry.rssi = 0;
                                beaconEntry.age = 0;
                                // The UUID is kept only when it is exactly 32 UTF-8 bytes after
                                // dashes are removed; the 36-character dashed hex form with four
                                // dashes passes, while anything shorter or longer keeps the
                                // default string.
                                if (iBeaconDevice.uuid.replaceAll("-", "").getBytes(Charset.forName("UTF-8")).length == 32) {
                                    beaconEntry.uuid = iBeaconDevice.uuid;
                                }
                                beaconEntry.major = iBeaconDevice.major;
                                beaconEntry.minor = iBeaconDevice.minor;
                                // The signal value falls back to 127 when it does not fit in a
                                // byte.
                                beaconEntry.rssi = toByte(iBeaconDevice.rssi, 127);
                                if (SharedSettings.bluetoothMode.equals("mix")) {
                                    // Age is the whole seconds since the device was last seen on
                                    // the monotonic clock, and only in "mix" mode; for example
                                    // 12,500 ms gives 12. Other modes send 0.
                                    beaconEntry.age = (int) ((elapsedRealtime - iBeaconDevice.systemTickTime) / 1000);
                                } else {
                                    beaconEntry.age = 0;
                                }
                                beaconEntry.name = iBeaconDevice.name;
                                beaconEntry.type = iBeaconDevice.type;
                                beaconEntry.connected = iBeaconDevice.connected ? 1 : 0;
                                beaconEntry.mainDeviceType = iBeaconDevice.mainDeviceType;
                                beaconEntry.subDeviceType = iBeaconDevice.subDeviceType;
                                try {
                                    // A failed MAC conversion is swallowed so the device is still
                                    // sent with the placeholder MAC.
                                    beaconEntry.mac = new ActionCallback(WifiRecord.macToString(iBeaconDevice.mac), 26);
                                } catch (Exception e) {
                                    // keep the empty MAC placeholder
                                }
                                typedList.add(beaconEntry);
                            }
                        }
                        // The list is stored even if it ended up empty, as long as count was
                        // positive.
                        request.bluetoothDevices = typedList;
                    }
                } catch (Exception e) {
                    // Any failure during sorting or conversion is logged and leaves
                    // bluetoothDevices unset.
                    CommonUtils.logThrowable("RequestDataBuilder", e);
                }
            }
        }
    }

    /**
     * Fills every section of the request in a fixed order. The outer try logs the first exception
     * and skips all later steps, so a failure part-way leaves a partly filled request rather than
     * throwing. maxLocations limits how many queued locations are consumed, and includePayload
     * decides whether payload is attached.
     */
    public static void buildRequest(ProtocolRequest request, ScanSnapshot scanSnapshot, byte[] payload, ArrayList trackRecords, String token, boolean isPrecise, boolean clearSecondFlag, boolean includePayload, int maxLocations) {
        try {
            RequestHeader requestHeader = new RequestHeader();
            // Header flags are built bit by bit: bit 0 reflects isPrecise, bit 1 is set unless
            // clearSecondFlag is true, and bits 2 and 3 are always cleared. For example
            // isPrecise=true with clearSecondFlag=false gives 1 | 2 = 3.
            if (isPrecise) {
                requestHeader.flags = (short) 1;
            } else {
                requestHeader.flags = (short) 0;
            }
            if (clearSecondFlag) {
                // 65533 is 0xFFFD, which clears only bit 1 of the 16-bit value.
                requestHeader.flags = (short) (requestHeader.flags & 65533);
            } else {
                requestHeader.flags = (short) (requestHeader.flags | 2);
            }
            // 65531 (0xFFFB) and 65527 (0xFFF7) clear bits 2 and 3 whatever came before.
            requestHeader.flags = (short) (requestHeader.flags & 65531);
            requestHeader.flags = (short) (requestHeader.flags & 65527);
            request.header = requestHeader;
            request.productId = SharedSettings.productId;
            request.productKey = SharedSettings.productKey;
            request.productVersion = SharedSettings.productVersion;
            request.deviceInfo = LogConfig.getDeviceInfo();
            // The OS version is cached on first use, and only once an app context exists, so a
            // build before initialization sends just "android".
            if (LogConfig.isBlank(LogConfig.osVersion) && LogConfig.appContext != null) {
                LogConfig.osVersion = Build.VERSION.RELEASE;
            }
            String osName = "android";
            String osVersion = LogConfig.osVersion;
            if (osVersion != null) {
                // Appends the release with no separator; a release of "13" gives "android13".
                osName = osName + osVersion;
            }
            request.osName = osName;
            String deviceModel = "";
            String[] modelParts = LogConfig.getModelParts();
            // With at least three parts, the model is the third part followed by the first, then a
            // comma and the language; parts {"X", "Y", "Z"} give "ZX,<language>". With fewer parts
            // the model stays empty.
            if (modelParts.length >= 3) {
                deviceModel = modelParts[2] + modelParts[0];
                Object[] formatArgs = new Object[2];
                formatArgs[0] = deviceModel;
                formatArgs[1] = LogConfig.getLanguage();
                deviceModel = String.format("%s,%s", formatArgs);
            }
            request.deviceModel = deviceModel;
            request.imei = "";
            request.imsi = "";
            try {
                String macText = "";
                // macText is always empty at this point, so the fixed placeholder MAC is what gets
                // sent.
                if (LocationUtil.isEmpty(macText)) {
                    macText = "00:00:00:00:00:00";
                }
                ActionCallback macAddress = new ActionCallback(26);
                macAddress.setValue(macText);
                request.macAddress = macAddress;
            } catch (Exception e) {
                CommonUtils.logThrowable("RequestDataBuilder", e);
            }
            request.channel = LogConfig.getChannel();
            request.appVersion = LogConfig.appVersion;
            request.token = token;
            request.timezone = LogConfig.getTimeZoneId();
            String carrierName;
            // Carrier name choice: class 0 uses the first network name, class 2 sends an empty
            // name, and any other class indexes networkNames by the phone's signal type, which
            // must lie in 0..20 or the first name is used instead.
            int networkClass = LocationUtil.getNetworkClass();
            String[] networkNames = LocationUtil.networkNames;
            if (networkClass == 0) {
                carrierName = networkNames[0];
            } else if (networkClass == 2) {
                carrierName = "";
            } else {
                ContextUtils.analyzer.getServiceHost().getClass();
                int signalType = PhoneProvider.instance.getSignalType();
                carrierName = signalType >= 0 && signalType < 21 ? networkNames[signalType] : networkNames[0];
            }
            request.carrierName = carrierName;
            // The network class is read a second time and mapped to a listener type: 0 Unknown, 1
            // Cellular, 2 Wifi, and any other value Undefined with that code.
            byte networkCode = (byte) LocationUtil.getNetworkClass();
            SignalListener networkType;
            if (networkCode != 0) {
                if (networkCode != 1) {
                    if (networkCode != 2) {
                        networkType = SignalListener.Undefined;
                        networkType.code = networkCode;
                    } else {
                        networkType = SignalListener.Wifi;
                    }
                } else {
                    networkType = SignalListener.Cellular;
                }
            } else {
                networkType = SignalListener.Unknown;
            }
            request.networkType = networkType;
            // fillLocation runs before the queue is drained below; both read the same
            // LocationQueue singleton, one through its lastLocation slot and one through its list
            // contents.
            fillLocation(request);
            fillCells(request, scanSnapshot);
            fillWifi(request, scanSnapshot);
            fillBluetooth(request, scanSnapshot);
            ArrayList instance = LocationQueue.getInstance();
            ArrayList recentLocations;
            // The queue is locked while taking items from its head, so concurrent users holding
            // the same lock cannot interleave. At most maxLocations items are moved and removed,
            // oldest first, and a maxLocations of zero or less takes none.
            synchronized (instance) {
                recentLocations = new ArrayList();
                int taken = 0;
                while (instance.size() > 0) {
                    AmapLocation amapLocation = (AmapLocation) instance.get(0);
                    if (taken >= maxLocations) {
                        break;
                    }
                    recentLocations.add(amapLocation);
                    taken++;
                    instance.remove(amapLocation);
                }
            }
            fillLocations(request, recentLocations);
            // The envelope is fully built, but it is attached only when a key is configured.
            SecureEnvelope secureEnvelope = new SecureEnvelope();
            secureEnvelope.mode = 1;
            secureEnvelope.extra = null;
            secureEnvelope.key = null;
            secureEnvelope.cipher = new CipherState();
            CallbackHub callbackHub = new CallbackHub('\0', 22);
            callbackHub.target = new PriorityQueue<>(3);
            secureEnvelope.hub = callbackHub;
            byte[] key = envelopeKey;
            if (key != null) {
                secureEnvelope.setKey(key);
                request.secureEnvelope = secureEnvelope;
            } else {
                request.secureEnvelope = null;
            }
            DeviceVerifier deviceVerifier = new DeviceVerifier(20);
            deviceVerifier.target = new byte[0];
            ResultCache resultCache = ResultCache.instance;
            String cached;
            // The cache text is read and cleared under one lock, so each cached entry goes into at
            // most one request and nothing added between the read and the clear is lost.
            synchronized (resultCache) {
                cached = resultCache.toString();
                resultCache.clear();
            }
            // An empty cache string means no cacheInfo at all rather than an empty byte array.
            if (!LocationUtil.isEmpty(cached)) {
                deviceVerifier.target = cached.getBytes();
                request.cacheInfo = deviceVerifier;
            } else {
                request.cacheInfo = null;
            }
            if (includePayload) {
                request.payload = payload;
            } else {
                request.payload = null;
            }
            // History cells and track points are filled last, after the payload decision, and are
            // still skipped if an earlier step threw.
            fillHistoryCells(request, scanSnapshot);
            request.remark = "";
            fillTrackPoints(request, trackRecords);
            request.sessionId = LogConfig.getSessionId();
        } catch (Exception e) {
            CommonUtils.logThrowable("RequestDataBuilder", e);
        }
    }

    /**
     * Turns up to 127 queued locations into LocationEntry items, keeping their order. An empty
     * list leaves request.locations unset.
     */
    public static void fillLocations(ProtocolRequest request, ArrayList locations) {
        try {
            // Read once so all entries' ages share one reference time.
            long currentTimeMillis = System.currentTimeMillis();
            int count = Math.min(127, locations.size());
            if (count > 0) {
                AmapLocation geoPoint;
                LocationProvider provider;
                int age;
                TypedList typedList = new TypedList(4);
                for (int i = 0; i < count; i++) {
                    geoPoint = (AmapLocation) locations.get(i);
                    LocationEntry location = new LocationEntry();
                    // Each entry is reset to defaults first so every field has a value before the
                    // copies below.
                    location.latitude = 0.0d;
                    location.longitude = 0.0d;
                    location.accuracy = (short) 0;
                    location.provider = LocationProvider.GPS;
                    location.age = (short) 0;
                    location.latitude = geoPoint.g;
                    location.longitude = geoPoint.f;
                    // The rounded value is clamped into the unsigned 16-bit range 0..65535 before
                    // narrowing; values above 32767 keep their 16-bit pattern in the short.
                    int accuracy = Math.round(geoPoint.k);
                    if (accuracy < 0) {
                        accuracy = 0;
                    } else if (((long) accuracy) > 65535) {
                        accuracy = 65535;
                    }
                    location.accuracy = (short) accuracy;
                    // Plain locations default to code "100"; ExtLocation instances supply their
                    // own code string.
                    String coordType = "100";
                    if (geoPoint instanceof ExtLocation) {
                        coordType = ((ExtLocation) geoPoint).coordType;
                    }
                    try {
                        // The code string must parse as a byte; text such as "abc" or "300" throws
                        // and maps to UNKNOWN instead of failing the entry.
                        provider = LocationProvider.fromCode(Byte.parseByte(coordType));
                    } catch (Exception e) {
                        provider = LocationProvider.UNKNOWN;
                    }
                    location.provider = provider;
                    // Age is in whole seconds since the location's timestamp, clamped to 0..65535;
                    // a timestamp in the future gives 0 and one from 70,000 s ago gives 65535.
                    int elapsedSeconds = (int) ((currentTimeMillis - geoPoint.d) / 1000);
                    if (elapsedSeconds < 0) {
                        age = 0;
                    } else if (elapsedSeconds > 65535) {
                        age = 65535;
                    } else {
                        age = elapsedSeconds;
                    }
                    location.age = (short) age;
                    typedList.add(location);
                }
                request.locations = typedList;
            }
        } catch (Exception e) {
            CommonUtils.logThrowable("RequestDataBuilder", e);
        }
    }

    /**
     * Fills the connected access point and the scanned Wi-Fi list. In "age" mode up to 50 APs are
     * sent and the list is pruned by recency; otherwise up to 25 strongest-ordered APs are sent,
     * each with its SSID.
     */
    public static void fillWifi(ProtocolRequest request, ScanSnapshot scanSnapshot) {
        try {
            boolean ageMode = SharedSettings.wifiMode.equals("age");
            int limit;
            if (ageMode) {
                limit = 50;
            } else {
                limit = 25;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // A MAC of 0, or a missing main Wi-Fi record, means no connected entry is sent.
            long mac = 0;
            if (scanSnapshot.mainWifi != null) {
                mac = scanSnapshot.mainWifi.mac;
            }
            if (mac != 0) {
                ConnectedWifi connectedWifi = new ConnectedWifi();
                connectedWifi.bssid = new ActionCallback(26);
                connectedWifi.ssid = "";
                connectedWifi.rssi = (byte) 0;
                connectedWifi.age = 0;
                connectedWifi.connected = false;
                ActionCallback bssid = new ActionCallback(26);
                bssid.setValue(WifiRecord.macToString(mac));
                connectedWifi.bssid = bssid;
                // Signal values outside the byte range fall back to -113.
                connectedWifi.rssi = toByte(scanSnapshot.mainWifi.rssi, -113);
                connectedWifi.ssid = scanSnapshot.mainWifi.ssid;
                // Seconds since the main AP was last updated, clamped to 0..65535.
                int mainAge = (int) ((currentTimeMillis - scanSnapshot.mainWifi.lastUpdateUtcMills) / 1000);
                if (mainAge > 65535) {
                    mainAge = 65535;
                }
                connectedWifi.age = (short) (mainAge < 0 ? 0 : mainAge);
                ContextUtils.analyzer.getModuleRegistry().getClass();
                connectedWifi.connected = ListenerProvider.instance.isMeteredNetwork();
                ((ProbeHost) ContextUtils.analyzer.getProbeHost()).getClass();
                // The value read here is kept only if it equals the code of one of the first seven
                // WifiStandard constants; any other value becomes WIFI_STANDARD_UNKNOWN's code.
                short standard = (short) SensorListProvider.instance.getSensorCount();
                WifiStandard[] values = WifiStandard.values();
                int index = 0;
                while (true) {
                    if (index >= 7) {
                        standard = WifiStandard.WIFI_STANDARD_UNKNOWN.code;
                        break;
                    }
                    if (standard == values[index].code) {
                        break;
                    }
                    index++;
                }
                connectedWifi.standard = standard;
                request.connectedWifi = connectedWifi;
            }
            // An empty scan list leaves wifiList unset even when the connected entry was filled.
            if (scanSnapshot.wifis.size() > 0) {
                List wifis = scanSnapshot.wifis;
                if (ageMode) {
                    Collections.sort(wifis, WIFI_AGE_COMPARATOR);
                    // Age in seconds of the first AP after the age sort; this is the reference for
                    // the 5-second window below.
                    int firstApCreateTimeSecond = (int) ((currentTimeMillis - ((WifiRecord) wifis.get(0)).lastUpdateUtcMills) / 1000);
                    if (wifis.size() > limit) {
                        // Group APs seen within 5 s of the newest by age; the first group that
                        // does not fit is sampled evenly and the rest is dropped
                        TreeMap<Integer, List<WifiRecord>> treeMap = new TreeMap<Integer, List<WifiRecord>>(new MultiComparator(2));
                        for (WifiRecord wifiRecord : (List<WifiRecord>) wifis) {
                            int lastUpdateUtcMills = (int) ((currentTimeMillis - wifiRecord.lastUpdateUtcMills) / 1000);
                            if (lastUpdateUtcMills - firstApCreateTimeSecond <= 5) {
                                List<WifiRecord> list = treeMap.get(lastUpdateUtcMills);
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                list.add(wifiRecord);
                                treeMap.put(lastUpdateUtcMills, list);
                            }
                        }
                        List selected = new ArrayList();
                        for (Map.Entry<Integer, List<WifiRecord>> value : treeMap.entrySet()) {
                            List group = value.getValue();
                            // Whole groups are taken in map order while they fit in the remaining
                            // slots.
                            if (group.size() <= limit - selected.size()) {
                                selected.addAll(value.getValue());
                                continue;
                            }
                            // Reached only for the first group that does not fit, so the size
                            // check below always holds here. The group is sorted by the general
                            // Wi-Fi comparator before sampling.
                            Collections.sort(group, WIFI_COMPARATOR);
                            int size = limit - selected.size();
                            ArrayList sampled = new ArrayList();
                            try {
                                if (group.size() > size) {
                                    // Evenly spaced picks: with 12 APs and 4 free slots, step is 3
                                    // and indices 0, 3, 6 and 9 are taken, filling the limit
                                    // exactly.
                                    double step = (((double) group.size()) * 1.0d) / ((double) size);
                                    for (int sample = 0; sample < size; sample++) {
                                        int sampleIndex = (int) (((double) sample) * step);
                                        if (sampleIndex < group.size()) {
                                            sampled.add(group.get(sampleIndex));
                                        } else {
                                            break;
                                        }
                                    }
                                    group = sampled;
                                }
                            } catch (Exception e) {
                                CommonUtils.logThrowable("RequestDataBuilder", e);
                                // On an exception the partial sample gathered so far is still
                                // used.
                                group = sampled;
                            }
                            if (group.size() > 0) {
                                selected.addAll(group);
                            }
                            // Processing stops after the overflowing group, so later groups are
                            // dropped even if they are small.
                            break;
                        }
                        // The snapshot's list is replaced in place with the selection, so the
                        // caller's snapshot is changed too.
                        wifis.clear();
                        wifis.addAll(selected);
                    }
                } else {
                    Collections.sort(wifis, WIFI_COMPARATOR);
                }
                // Entries are made in list order, and null records are skipped without using up a
                // slot.
                int count = Math.min(limit, wifis.size());
                if (count > 0) {
                    WifiList wifiList = new WifiList();
                    wifiList.scanAge = (short) 0;
                    for (int i = 0; i < count; i++) {
                        WifiRecord record = (WifiRecord) wifis.get(i);
                        if (record != null) {
                            WifiEntry wifiEntry = new WifiEntry();
                            wifiEntry.bssid = new ActionCallback(26);
                            wifiEntry.ssid = "";
                            wifiEntry.rssi = (byte) 0;
                            wifiEntry.age = (short) 0;
                            wifiEntry.frequency = (short) 0;
                            wifiEntry.bssid = new ActionCallback(WifiRecord.macToString(record.mac), 26);
                            // Per-AP age in seconds since its last update, clamped to 0..65535.
                            int entryAge = (int) ((currentTimeMillis - record.lastUpdateUtcMills) / 1000);
                            if (entryAge > 65535) {
                                entryAge = 65535;
                            }
                            if (entryAge < 0) {
                                entryAge = 0;
                            }
                            wifiEntry.age = (short) entryAge;
                            wifiEntry.frequency = (short) record.frequency;
                            wifiEntry.rssi = toByte(record.rssi, -113);
                            // In "age" mode only the first ten entries carry an SSID; the rest
                            // keep the empty default.
                            if (!ageMode || i < 10) {
                                String ssid;
                                String rawSsid = record.ssid;
                                if (LocationUtil.isEmpty(rawSsid)) {
                                    ssid = "";
                                } else {
                                    // Asterisks become dots, and an SSID of 32 or more UTF-8 bytes
                                    // is replaced by the entry's index, for example "7" for the
                                    // eighth entry.
                                    ssid = rawSsid.replace("*", ".");
                                    try {
                                        if (ssid.getBytes("UTF-8").length >= 32) {
                                            ssid = String.valueOf(i);
                                        }
                                    } catch (Exception e) {
                                        ssid = String.valueOf(i);
                                    }
                                }
                                wifiEntry.ssid = ssid;
                            }
                            wifiList.add(wifiEntry);
                        }
                    }
                    // The list-wide scan age uses the monotonic clock against the snapshot's Wi-Fi
                    // update time, unlike the per-AP ages, which use wall-clock millis. It is
                    // clamped to 0..65535.
                    int scanAge = (int) ((SystemClock.elapsedRealtime() - scanSnapshot.wifiUpdateSystemTime) / 1000);
                    if (scanAge > 65535) {
                        scanAge = 65535;
                    }
                    if (scanAge < 0) {
                        scanAge = 0;
                    }
                    wifiList.scanAge = (short) scanAge;
                    request.wifiList = wifiList;
                }
            }
        } catch (Exception e) {
            CommonUtils.logThrowable("RequestDataBuilder", e);
        }
    }

    /**
     * Converts up to 127 track records into TrackPoint entries in the given order. A null or empty
     * list leaves trackPoints unset.
     */
    public static void fillTrackPoints(ProtocolRequest request, ArrayList trackRecords) {
        try {
            if (trackRecords != null) {
                if (trackRecords.size() > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    int count = Math.min(127, trackRecords.size());
                    TypedList typedList = new TypedList(0);
                    for (int i = 0; i < count; i++) {
                        TrackPoint trackPoint = new TrackPoint();
                        trackPoint.age = 0;
                        trackPoint.longitude = 0;
                        trackPoint.latitude = 0;
                        trackPoint.radius = 0;
                        trackPoint.typeInfo = null;
                        TrackRecord trackRecord = (TrackRecord) trackRecords.get(i);
                        // Age in seconds since the record's time. Values above 65535 are clamped,
                        // while a negative age keeps the default 0.
                        int age = (int) ((currentTimeMillis - trackRecord.time) / 1000);
                        if (age >= 0 && age <= 65535) {
                            trackPoint.age = age;
                        } else if (age > 65535) {
                            trackPoint.age = 65535;
                        }
                        // Coordinates are kept as degrees times 1e7 but cut to five decimals. For
                        // example 1164073957 becomes 116.4073957, rounds to 116.4074, is scaled to
                        // seven places (mode 4 is HALF_UP), and ends as 1164074000.
                        trackPoint.longitude = (int) Math.round(BigDecimal.valueOf(((double) Math.round(((double) trackRecord.lon) / 1.0E7d * 100000.0d)) / 100000.0d).setScale(7, 4).doubleValue() * 1.0E7d);
                        trackPoint.latitude = (int) Math.round(BigDecimal.valueOf(((double) Math.round(((double) trackRecord.lat) / 1.0E7d * 100000.0d)) / 100000.0d).setScale(7, 4).doubleValue() * 1.0E7d);
                        int radius = trackRecord.radius;
                        // A negative radius keeps the default 0, and values above 65535 are
                        // clamped.
                        if (radius >= 0 && radius <= 65535) {
                            trackPoint.radius = radius;
                        } else if (radius > 65535) {
                            trackPoint.radius = 65535;
                        }
                        int locType = trackRecord.locType;
                        int retype = trackRecord.retype;
                        int subretype = trackRecord.subretype;
                        // The three slots of this object hold the type codes. Each has its own
                        // valid range, and an out-of-range value keeps the default written here.
                        MemorySizes memorySizes = new MemorySizes(1);
                        memorySizes.bitmapPoolSize = 0;
                        memorySizes.memoryCacheSize = 63;
                        memorySizes.arrayPoolSize = 0;
                        // locType must lie in 0..7 and otherwise stays 0. retype must lie in
                        // -64..63 and otherwise stays 63. subretype must lie in 0..63 and
                        // otherwise stays 0.
                        if (!(locType < 0 || locType > 7)) {
                            memorySizes.bitmapPoolSize = locType;
                        }
                        if (!(retype < -64 || retype > 63)) {
                            memorySizes.memoryCacheSize = retype;
                        }
                        if (!(subretype < 0 || subretype > 63)) {
                            memorySizes.arrayPoolSize = subretype;
                        }
                        trackPoint.typeInfo = memorySizes;
                        typedList.add(trackPoint);
                    }
                    request.trackPoints = typedList;
                }
            }
        } catch (Exception e) {
            CommonUtils.logThrowable("RequestDataBuilder", e);
        }
    }

    /**
     * Converts up to 127 current cells from the snapshot. GSM and CDMA cells from the older API go
     * into single request fields, and every other supported type goes into the cells list. Cells
     * of any other type are skipped but still count toward the 127.
     */
    public static void fillCells(ProtocolRequest request, ScanSnapshot scanSnapshot) {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // An empty operator string leaves any earlier networkOperator value in place.
            if (!LocationUtil.isEmpty(scanSnapshot.networkOperator)) {
                request.networkOperator = scanSnapshot.networkOperator;
            }
            int count = Math.min(127, scanSnapshot.cells.size());
            if (count > 0) {
                TypedList typedList = new TypedList(3);
                for (int i = 0; i < count; i++) {
                    LocationInfo locationInfo = (LocationInfo) scanSnapshot.cells.get(i);
                    int age;
                    // A negative timestamp is treated as age 0. Otherwise the age is wall-clock
                    // seconds, clamped to 0..65535 in each branch below.
                    if (locationInfo.lastUpdateUtcMills >= 0) {
                        age = (int) ((currentTimeMillis - locationInfo.lastUpdateUtcMills) / 1000);
                    } else {
                        age = 0;
                    }
                    if (locationInfo instanceof GsmCellInfo) {
                        GsmCellInfo gsmCellInfo = (GsmCellInfo) locationInfo;
                        if (gsmCellInfo.newApi) {
                            GsmNewCell gsmNewCell = new GsmNewCell();
                            // Max-value sentinels are preset so that unset radio fields are
                            // recognisable.
                            gsmNewCell.bsic = Short.MAX_VALUE;
                            gsmNewCell.arfcn = Integer.MAX_VALUE;
                            gsmNewCell.timingAdvance = Integer.MAX_VALUE;
                            gsmNewCell.main = gsmCellInfo.main;
                            if (age > 65535) {
                                age = 65535;
                            }
                            if (age < 0) {
                                age = 0;
                            }
                            gsmNewCell.age = (short) age;
                            gsmNewCell.cid = gsmCellInfo.cid;
                            gsmNewCell.lac = gsmCellInfo.lac;
                            gsmNewCell.mcc = LocationInfo.parseCode(gsmCellInfo.mcc);
                            gsmNewCell.mnc = LocationInfo.parseCode(gsmCellInfo.mnc);
                            gsmNewCell.signalStrength = toByte(gsmCellInfo.signalStrength, 99);
                            // BSIC is clamped to 0..65535 before being narrowed to short.
                            int bsic = gsmCellInfo.bsic > 65535 ? 65535 : gsmCellInfo.bsic;
                            if (bsic < 0) {
                                bsic = 0;
                            }
                            gsmNewCell.bsic = (short) bsic;
                            gsmNewCell.arfcn = gsmCellInfo.arfcn;
                            gsmNewCell.timingAdvance = gsmCellInfo.timingAdvance;
                            typedList.add(gsmNewCell);
                        } else {
                            GsmOldCell gsmOldCell = new GsmOldCell();
                            gsmOldCell.mcc = LocationInfo.parseCode(gsmCellInfo.mcc);
                            gsmOldCell.mnc = LocationInfo.parseCode(gsmCellInfo.mnc);
                            gsmOldCell.lac = gsmCellInfo.lac;
                            gsmOldCell.cid = gsmCellInfo.cid;
                            gsmOldCell.signalStrength = toByte(gsmCellInfo.signalStrength, 99);
                            if (age > 65535) {
                                age = 65535;
                            }
                            if (age < 0) {
                                age = 0;
                            }
                            gsmOldCell.age = (short) age;
                            // Only one old-API GSM cell fits in this field, so when several are
                            // present the last one processed wins; the same holds for old-API CDMA
                            // cells.
                            request.gsmCell = gsmOldCell;
                        }
                    } else if (locationInfo instanceof CdmaCellInfo) {
                        CdmaCellInfo cdmaCellInfo = (CdmaCellInfo) locationInfo;
                        if (cdmaCellInfo.newApi) {
                            CdmaNewCell cdmaNewCell = new CdmaNewCell();
                            cdmaNewCell.main = cdmaCellInfo.main;
                            cdmaNewCell.mcc = LocationInfo.parseCode(cdmaCellInfo.mcc);
                            cdmaNewCell.sid = cdmaCellInfo.sid;
                            cdmaNewCell.nid = cdmaCellInfo.nid;
                            cdmaNewCell.bid = cdmaCellInfo.bid;
                            if (age > 65535) {
                                age = 65535;
                            }
                            if (age < 0) {
                                age = 0;
                            }
                            cdmaNewCell.age = (short) age;
                            cdmaNewCell.signalStrength = toByte(cdmaCellInfo.signalStrength, 99);
                            cdmaNewCell.latitude = cdmaCellInfo.latitude;
                            cdmaNewCell.longitude = cdmaCellInfo.longitude;
                            typedList.add(cdmaNewCell);
                        } else {
                            CdmaOldCell cdmaOldCell = new CdmaOldCell();
                            cdmaOldCell.bid = cdmaCellInfo.bid;
                            cdmaOldCell.latitude = cdmaCellInfo.latitude;
                            cdmaOldCell.longitude = cdmaCellInfo.longitude;
                            cdmaOldCell.mcc = LocationInfo.parseCode(cdmaCellInfo.mcc);
                            cdmaOldCell.nid = cdmaCellInfo.nid;
                            cdmaOldCell.sid = cdmaCellInfo.sid;
                            cdmaOldCell.signalStrength = toByte(cdmaCellInfo.signalStrength, 99);
                            if (age > 65535) {
                                age = 65535;
                            }
                            if (age < 0) {
                                age = 0;
                            }
                            cdmaOldCell.age = (short) age;
                            request.cdmaCell = cdmaOldCell;
                        }
                    } else if (locationInfo instanceof WcdmaCellInfo) {
                        WcdmaCellInfo wcdmaCellInfo = (WcdmaCellInfo) locationInfo;
                        WcdmaCell wcdmaCell = new WcdmaCell();
                        // Sentinel defaults are written first; signalInfo is never replaced for
                        // WCDMA, so it always stays Integer.MAX_VALUE.
                        wcdmaCell.mcc = 65535;
                        wcdmaCell.mnc = 65535;
                        wcdmaCell.lac = 0;
                        wcdmaCell.cid = 0;
                        wcdmaCell.signalStrength = 99;
                        wcdmaCell.age = (short) 0;
                        wcdmaCell.psc = Short.MAX_VALUE;
                        wcdmaCell.uarfcn = Integer.MAX_VALUE;
                        wcdmaCell.signalInfo = Integer.MAX_VALUE;
                        wcdmaCell.main = wcdmaCellInfo.main;
                        wcdmaCell.mcc = LocationInfo.parseCode(wcdmaCellInfo.mcc);
                        wcdmaCell.mnc = LocationInfo.parseCode(wcdmaCellInfo.mnc);
                        wcdmaCell.lac = wcdmaCellInfo.lac;
                        wcdmaCell.cid = wcdmaCellInfo.cid;
                        if (age > 65535) {
                            age = 65535;
                        }
                        if (age < 0) {
                            age = 0;
                        }
                        wcdmaCell.age = (short) age;
                        wcdmaCell.signalStrength = toByte(wcdmaCellInfo.signalStrength, 99);
                        // The primary scrambling code is clamped to 0..65535 before narrowing; PCI
                        // below is handled the same way for LTE and NR.
                        int psc = wcdmaCellInfo.psc > 65535 ? 65535 : wcdmaCellInfo.psc;
                        if (psc < 0) {
                            psc = 0;
                        }
                        wcdmaCell.psc = (short) psc;
                        wcdmaCell.uarfcn = wcdmaCellInfo.uarfcn;
                        typedList.add(wcdmaCell);
                    } else {
                        if (locationInfo instanceof LteCellInfo) {
                            LteCellInfo lteCellInfo = (LteCellInfo) locationInfo;
                            LteCell lteCell = new LteCell();
                            lteCell.mcc = 65535;
                            lteCell.mnc = 65535;
                            lteCell.tac = 0;
                            lteCell.ci = 0;
                            lteCell.signalStrength = 99;
                            lteCell.age = (short) 0;
                            lteCell.pci = Short.MAX_VALUE;
                            lteCell.earfcn = Integer.MAX_VALUE;
                            lteCell.signalInfo = Integer.MAX_VALUE;
                            lteCell.main = lteCellInfo.main;
                            lteCell.mcc = LocationInfo.parseCode(lteCellInfo.mcc);
                            lteCell.mnc = LocationInfo.parseCode(lteCellInfo.mnc);
                            lteCell.tac = lteCellInfo.tac;
                            lteCell.ci = lteCellInfo.ci;
                            if (age > 65535) {
                                age = 65535;
                            }
                            if (age < 0) {
                                age = 0;
                            }
                            lteCell.age = (short) age;
                            lteCell.signalStrength = toByte(lteCellInfo.signalStrength, 99);
                            int pci = lteCellInfo.pci > 65535 ? 65535 : lteCellInfo.pci;
                            if (pci < 0) {
                                pci = 0;
                            }
                            lteCell.pci = (short) pci;
                            lteCell.earfcn = lteCellInfo.earfcn;
                            int rsrp = lteCellInfo.rsrp;
                            int rsrq = lteCellInfo.rsrq;
                            int rssnr = lteCellInfo.rssnr;
                            int asuLevel = lteCellInfo.asuLevel;
                            // Without the config flag, the LTE signalInfo field carries the timing
                            // advance value unchanged.
                            int signalInfo = lteCellInfo.timingAdvance;
                            if (newApiCollect == null) {
                                newApiCollect = ConfigHolder.instance.getBoolean("newapicol", false);
                            }
                            // Each value is clamped one step past its range and then offset so it
                            // becomes a small positive number: rsrp lands in 1..100, rsrq in 1..50
                            // and rssnr in 1..73, and the asu level in 1..102 after the +2.
                            if (newApiCollect.booleanValue()) {
                                if (rsrp < -140) {
                                    rsrp = -141;
                                } else if (rsrp > -43) {
                                    rsrp = -42;
                                }
                                rsrp += 142;
                                if (rsrq < -44) {
                                    rsrq = -45;
                                } else if (rsrq > 3) {
                                    rsrq = 4;
                                }
                                rsrq += 46;
                                if (rssnr < -30) {
                                    rssnr = -31;
                                } else if (rssnr > 40) {
                                    rssnr = 41;
                                }
                                rssnr += 32;
                                if (asuLevel < 0) {
                                    asuLevel = -1;
                                } else if (asuLevel > 99) {
                                    asuLevel = 100;
                                }
                                // pack the shifted signal values into one int
                                signalInfo = rsrp << 24 | rsrq << 16 | asuLevel + 2 | rssnr << 8;
                            }
                            lteCell.signalInfo = signalInfo;
                            typedList.add(lteCell);
                        } else if (locationInfo instanceof NrCellInfo) {
                            NrCellInfo nrCellInfo = (NrCellInfo) locationInfo;
                            NrCell nrCell = new NrCell();
                            nrCell.mcc = 65535;
                            nrCell.mnc = 65535;
                            nrCell.tac = 0;
                            nrCell.nci = 0L;
                            nrCell.signalStrength = 99;
                            nrCell.age = (short) 0;
                            nrCell.pci = Short.MAX_VALUE;
                            nrCell.nrarfcn = Integer.MAX_VALUE;
                            nrCell.signalInfo = Integer.MAX_VALUE;
                            nrCell.main = nrCellInfo.main;
                            nrCell.mcc = LocationInfo.parseCode(nrCellInfo.mcc);
                            nrCell.mnc = LocationInfo.parseCode(nrCellInfo.mnc);
                            if (age > 65535) {
                                age = 65535;
                            }
                            if (age < 0) {
                                age = 0;
                            }
                            nrCell.age = (short) age;
                            nrCell.tac = nrCellInfo.tac;
                            nrCell.nci = nrCellInfo.nci;
                            nrCell.signalStrength = toByte(nrCellInfo.signalStrength, 99);
                            int pci = nrCellInfo.pci > 65535 ? 65535 : nrCellInfo.pci;
                            if (pci < 0) {
                                pci = 0;
                            }
                            nrCell.pci = (short) pci;
                            nrCell.nrarfcn = nrCellInfo.nrarfcn;
                            int ssRsrq = nrCellInfo.ssRsrq;
                            int ssSinr = nrCellInfo.ssSinr;
                            int asuLevel = nrCellInfo.asuLevel;
                            if (newApiCollect == null) {
                                newApiCollect = ConfigHolder.instance.getBoolean("newapicol", false);
                            }
                            // Unlike LTE, NR falls back to the Integer.MAX_VALUE sentinel when the
                            // flag is off.
                            int signalInfo = Integer.MAX_VALUE;
                            if (newApiCollect.booleanValue()) {
                                // ssRsrq is clamped to -141..101 and offset into 1..243, ssSinr to
                                // -24..101 and offset into 1..126, and the asu level to -1..98,
                                // giving 1..100 after the +2.
                                if (ssRsrq < -140) {
                                    ssRsrq = -141;
                                } else if (ssRsrq > 100) {
                                    ssRsrq = 101;
                                }
                                ssRsrq += 142;
                                if (ssSinr < -23) {
                                    ssSinr = -24;
                                } else if (ssSinr > 100) {
                                    ssSinr = 101;
                                }
                                ssSinr += 25;
                                if (asuLevel < 0) {
                                    asuLevel = -1;
                                } else if (asuLevel > 97) {
                                    asuLevel = 98;
                                }
                                // pack the shifted signal values into one int
                                signalInfo = ssRsrq << 16 | ssSinr << 8 | asuLevel + 2;
                            }
                            nrCell.signalInfo = signalInfo;
                            typedList.add(nrCell);
                        }
                    }
                }
                // The list is stored whenever count was positive, even if every cell went into the
                // single GSM or CDMA fields instead.
                request.cells = typedList;
            }
        } catch (Exception e) {
            CommonUtils.logThrowable("RequestDataBuilder", e);
        }
    }

    /**
     * Converts up to 127 previously seen cells into compact history entries that hold only area
     * and cell identifiers plus age. Unsupported cell types are skipped.
     */
    public static void fillHistoryCells(ProtocolRequest request, ScanSnapshot scanSnapshot) {
        try {
            List<LocationInfo> list = scanSnapshot.historyCells;
            int count = Math.min(127, list.size());
            if (count > 0) {
                TypedList typedList = new TypedList(2);
                for (int i = 0; i < count; i++) {
                    LocationInfo locationInfo = list.get(i);
                    // History ages use the monotonic clock against each cell's system-time stamp,
                    // unlike fillCells, which uses wall-clock millis. Each branch clamps the age
                    // to 0..65535.
                    int age = (int) ((SystemClock.elapsedRealtime() - locationInfo.lastUpdateSystemMills) / 1000);
                    if (locationInfo instanceof GsmCellInfo) {
                        GsmCellInfo gsmCellInfo = (GsmCellInfo) locationInfo;
                        CellHistory cellHistory = new CellHistory();
                        // GSM, WCDMA and LTE share the CellHistory fields. GSM and WCDMA store lac
                        // and cid, while LTE stores tac and ci in the same slots.
                        cellHistory.areaCode = gsmCellInfo.lac;
                        cellHistory.cellId = gsmCellInfo.cid;
                        if (age > 65535) {
                            age = 65535;
                        }
                        if (age < 0) {
                            age = 0;
                        }
                        cellHistory.age = (short) age;
                        typedList.add(cellHistory);
                    } else if (locationInfo instanceof CdmaCellInfo) {
                        CdmaCellInfo cdmaCellInfo = (CdmaCellInfo) locationInfo;
                        CdmaHistory cdmaHistory = new CdmaHistory();
                        cdmaHistory.age = 0;
                        // CDMA history keeps the sid, nid and bid triple, and NR history keeps tac
                        // and the 64-bit nci.
                        cdmaHistory.sid = cdmaCellInfo.sid;
                        cdmaHistory.nid = cdmaCellInfo.nid;
                        cdmaHistory.bid = cdmaCellInfo.bid;
                        if (age > 65535) {
                            age = 65535;
                        }
                        if (age < 0) {
                            age = 0;
                        }
                        cdmaHistory.age = (short) age;
                        typedList.add(cdmaHistory);
                    } else if (locationInfo instanceof WcdmaCellInfo) {
                        WcdmaCellInfo wcdmaCellInfo = (WcdmaCellInfo) locationInfo;
                        CellHistory wcdmaHistory = new WcdmaHistory();
                        wcdmaHistory.areaCode = wcdmaCellInfo.lac;
                        wcdmaHistory.cellId = wcdmaCellInfo.cid;
                        if (age > 65535) {
                            age = 65535;
                        }
                        if (age < 0) {
                            age = 0;
                        }
                        wcdmaHistory.age = (short) age;
                        typedList.add(wcdmaHistory);
                    } else if (locationInfo instanceof LteCellInfo) {
                        LteCellInfo lteCellInfo = (LteCellInfo) locationInfo;
                        CellHistory lteHistory = new LteHistory();
                        lteHistory.areaCode = lteCellInfo.tac;
                        lteHistory.cellId = lteCellInfo.ci;
                        if (age > 65535) {
                            age = 65535;
                        }
                        if (age < 0) {
                            age = 0;
                        }
                        lteHistory.age = (short) age;
                        typedList.add(lteHistory);
                    } else if (locationInfo instanceof NrCellInfo) {
                        NrCellInfo nrCellInfo = (NrCellInfo) locationInfo;
                        NrHistory nrHistory = new NrHistory();
                        nrHistory.age = 0;
                        nrHistory.tac = nrCellInfo.tac;
                        nrHistory.nci = nrCellInfo.nci;
                        if (age > 65535) {
                            age = 65535;
                        }
                        if (age < 0) {
                            age = 0;
                        }
                        nrHistory.age = (short) age;
                        typedList.add(nrHistory);
                    }
                }
                // An empty history list leaves historyCells unset.
                request.historyCells = typedList;
            }
        } catch (Exception e) {
            CommonUtils.logThrowable("RequestDataBuilder", e);
        }
    }
}
