/*
 * Turns a ProtocolData snapshot into request model objects, with one static builder per section:
 * headers from the current and neighbor records, items from cell entries, key-value reports, a
 * config block, a device info block, and a payload of location records, geo points and wifi
 * samples. Every builder exists twice with identical logic, once producing app.payload types and
 * once app.netpayload types, so a change to one must be copied to its twin. Many string fields
 * follow one rule: a non-empty value in protocolData.overrides under a fixed key replaces the
 * collected value. The instance side, chosen by mode, serializes a request message through
 * ProtoWriter and optionally compresses it into a HeaderBundle.
 */
package app.protocol;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import app.payload.ActivityClickListener;
import app.payload.AuthResponseCallback;
import app.payload.BlackListScrollListener;
import app.payload.Config;
import app.payload.KeyValue;
import app.payload.ProtoItem;
import app.payload.SignalListener;

import app.netpayload.NetConfig;
import app.netpayload.NetCoordinate;
import app.netpayload.NetHeader;
import app.netpayload.NetInfo;
import app.netpayload.NetItem;
import app.netpayload.NetKeyValue;
import app.netpayload.NetPayload;

import app.cell.ActionRunnable;
import app.cell.AdvCountdownHolder;
import app.cell.CellEntry;
import app.cell.CellItem;
import app.cell.CenterClickListener;
import app.cell.CloseButtonListener;
import app.cell.FancyScrollListener;
import app.cell.LocationRecord;
import app.cell.PointItem;
import app.cell.SampleBase;
import app.cell.SecondarySample;
import app.cell.SignalItem;
import app.cell.StandaloneSample;
import app.cell.TertiarySample;

import app.data.ProtocolData;
import app.error.CodecException;
import app.utils.LocationHelper;
import protobuf.wire.ProtoWriter;
import app.record.CellRecord;
import app.record.NeighborRecord;
import app.report.ReportItem;
import app.headers.HeaderBundle;
import app.scan.WifiSample;
import app.sensor.GeoPoint;
import app.sensor.SignatureData;
import app.state.SignalState;
import app.util.CodecUtil;
import app.util.Compressor;

// Converts collected protocol data into the two payload model families.
public final class ProtocolCodec extends LocationHelper {

    /**
     * Selects the branch taken in fromLocation: 0 reads an app.request.RequestContext, and any
     * other value reads an app.netrequest.RequestContext.
     */
    public final int mode;

    /**
     * mode is final, so one instance always serves a single context family for its whole life.
     */
    public ProtocolCodec(int mode) {
        this.mode = mode;
    }
    @Override
    public final model.LocationRecord toLocation(com.bumptech.glide.SharedBase loadState) {
        switch (this.mode) {
        }
        throw null;
    }
    /**
     * Returns BlackListScrollListener headers: the current record first if present, then one per
     * neighbor record in iteration order. With neither present the list is empty, never null, but
     * protocolData itself must be non-null.
     */
    public static ArrayList buildHeaders(ProtocolData protocolData) {
        ArrayList arrayList = new ArrayList();
        // Only the current record gets a computed flags byte; neighbors get flags 0 below, which
        // is how the two kinds differ in the output.
        if (protocolData.currentRecord != null) {
            CellRecord cellRecord = protocolData.currentRecord;
            BlackListScrollListener header = new BlackListScrollListener();
            // holder.value is cast to byte[], so the holder must carry a byte array or the cast
            // throws ClassCastException; encodeBytes turns it into the header's address form.
            header.address = CodecUtil.encodeBytes((byte[]) cellRecord.holder.value);
            header.strength = cellRecord.strength;
            // An empty name leaves the header's default in place, so blank names are not sent.
            if (CodecUtil.isNotEmpty(cellRecord.name)) {
                header.name = cellRecord.name;
            }
            // Masking keeps only the low 16 bits as a non-negative value: a channel of -1 becomes
            // 65535 and 70000 becomes 4464.
            header.channel = cellRecord.channel & 65535;
            // Bit layout: category shifted into the high nibble, bit 1 set when connected, bit 0
            // always set. For category 3 and connected true: 0x30 | 0x02 | 0x01 = 0x33 = 51. A
            // category of 8 or more sets bit 7, so the byte cast makes the value negative;
            // category 8 with those bits gives 131, stored as -125.
            header.flags = (byte) ((cellRecord.category << 4) | ((cellRecord.connected ? 1 : 0) << 1) | 1);
            arrayList.add(header);
        }
        // The size check is only a shortcut, since an empty list would add nothing anyway.
        if (protocolData.neighborRecords != null && protocolData.neighborRecords.size() > 0) {
            Iterator it = protocolData.neighborRecords.iterator();
            while (it.hasNext()) {
                NeighborRecord neighborRecord = (NeighborRecord) it.next();
                BlackListScrollListener header = new BlackListScrollListener();
                // Same address encoding as the current record, so each neighbor's holder value
                // must also be a byte[].
                header.address = CodecUtil.encodeBytes((byte[]) neighborRecord.holder.value);
                header.strength = neighborRecord.strength;
                if (CodecUtil.isNotEmpty(neighborRecord.name)) {
                    header.name = neighborRecord.name;
                }
                header.channel = neighborRecord.channel & 65535;
                // Neighbors carry an age, which the current-record header never sets.
                header.age = neighborRecord.age;
                // Zero flags leave bit 0 clear, unlike the current-record header, whose bit 0 is
                // always 1.
                header.flags = 0;
                arrayList.add(header);
            }
        }
        return arrayList;
    }

    /**
     * Same steps as buildHeaders but filling NetHeader; the two must stay in step, including the
     * flag layout and the 16-bit channel mask.
     */
    public static ArrayList buildNetHeaders(ProtocolData protocolData) {
        ArrayList arrayList = new ArrayList();
        if (protocolData.currentRecord != null) {
            CellRecord cellRecord = protocolData.currentRecord;
            NetHeader header = new NetHeader();
            header.address = CodecUtil.encodeBytes((byte[]) cellRecord.holder.value);
            header.strength = cellRecord.strength;
            if (CodecUtil.isNotEmpty(cellRecord.name)) {
                header.name = cellRecord.name;
            }
            header.channel = cellRecord.channel & 65535;
            header.flags = (byte) ((cellRecord.category << 4) | ((cellRecord.connected ? 1 : 0) << 1) | 1);
            arrayList.add(header);
        }
        if (protocolData.neighborRecords != null && protocolData.neighborRecords.size() > 0) {
            Iterator it = protocolData.neighborRecords.iterator();
            while (it.hasNext()) {
                NeighborRecord neighborRecord = (NeighborRecord) it.next();
                NetHeader header = new NetHeader();
                header.address = CodecUtil.encodeBytes((byte[]) neighborRecord.holder.value);
                header.strength = neighborRecord.strength;
                if (CodecUtil.isNotEmpty(neighborRecord.name)) {
                    header.name = neighborRecord.name;
                }
                header.channel = neighborRecord.channel & 65535;
                header.age = neighborRecord.age;
                header.flags = 0;
                arrayList.add(header);
            }
        }
        return arrayList;
    }

    /**
     * Builds ProtoItem entries in a fixed order: the primary record, then the primary cell, then
     * every cell entry. Each item's typeFlags is packed from the entry type and two one-bit
     * markers via CodecUtil.packType.
     */
    public static ArrayList buildItems(ProtocolData protocolData) {
        ArrayList arrayList = new ArrayList();
        if (protocolData.primaryRecord != null) {
            ActionRunnable actionRunnable = protocolData.primaryRecord;
            ProtoItem item = new ProtoItem();
            fillItemFromRecord(actionRunnable, item);
            // The primary record is packed as type 2 with the second marker 0 and the third 1;
            // list entries of type 2 below use the same type with the second marker set to 1.
            item.typeFlags = CodecUtil.packType((byte) 2, (byte) 0, (byte) 1);
            arrayList.add(item);
        }
        if (protocolData.primaryCell != null) {
            CellItem cellItem = protocolData.primaryCell;
            ProtoItem item = new ProtoItem();
            // The primary cell has no extra fields, so the three trailing arguments are zero,
            // while fillItem still maps Integer.MAX_VALUE ids to 65535.
            fillItem(item, cellItem.mcc, cellItem.mnc, cellItem.cellId, cellItem.lac, cellItem.signal, cellItem.channel & 65535, 0, 0, 0);
            item.typeFlags = CodecUtil.packType((byte) 1, (byte) 0, (byte) 1);
            arrayList.add(item);
        }
        // Each entry's getType() picks the cast. An entry whose type is outside 1 to 5 still
        // yields an item, with only typeFlags set.
        if (protocolData.cellEntries != null && protocolData.cellEntries.size() > 0) {
            Iterator it = protocolData.cellEntries.iterator();
            while (it.hasNext()) {
                CellEntry entry = (CellEntry) it.next();
                ProtoItem item = new ProtoItem();
                if (1 == entry.getType()) {
                    AdvCountdownHolder holder = (AdvCountdownHolder) entry;
                    // Type 1 is filled with zero extras first, then its own extraId, extraChannel
                    // and extraCode overwrite them, with extraChannel masked to 16 bits like
                    // channel.
                    fillItem(item, holder.mcc, holder.mnc, holder.cellId, holder.lac, holder.signal, holder.channel & 65535, 0, 0, 0);
                    item.extraId = holder.extraId;
                    item.extraChannel = holder.extraChannel & 65535;
                    item.extraCode = holder.extraCode;
                } else if (2 == entry.getType()) {
                    // PointItem is passed where fillItemFromRecord expects an ActionRunnable, so
                    // it must be a subtype; this path sets a coordinate and leaves mnc, cellId and
                    // lac at their defaults.
                    fillItemFromRecord((PointItem) entry, item);
                } else if (3 == entry.getType()) {
                    CenterClickListener center = (CenterClickListener) entry;
                    // Types 3, 4 and 5 pass their extra fields straight through fillItem, with
                    // extraChannel masked to 16 bits like channel.
                    fillItem(item, center.mcc, center.mnc, center.cellId, center.lac, center.signal, center.channel & 65535, center.extraId, center.extraChannel & 65535, center.extraCode);
                } else if (4 == entry.getType()) {
                    FancyScrollListener fancy = (FancyScrollListener) entry;
                    fillItem(item, fancy.mcc, fancy.mnc, fancy.cellId, fancy.lac, fancy.signal, fancy.channel & 65535, fancy.extraId, fancy.extraChannel & 65535, fancy.extraCode);
                } else if (5 == entry.getType()) {
                    CloseButtonListener close = (CloseButtonListener) entry;
                    fillItem(item, close.mcc, close.mnc, close.cellId, close.lac, close.signal, close.channel & 65535, close.extraId, close.extraChannel & 65535, close.extraCode);
                }
                // List entries use 1 as the second marker and the entry's active state as the
                // third, whereas the primary record and cell above always use 0 and 1.
                item.typeFlags = entry.isActive() ? CodecUtil.packType(entry.getType(), (byte) 1, (byte) 1) : CodecUtil.packType(entry.getType(), (byte) 1, (byte) 0);
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Twin of buildItems producing NetItem through fillNetItem and fillNetItemFromRecord, with the
     * same type dispatch and flag packing.
     */
    public static ArrayList buildNetItems(ProtocolData protocolData) {
        ArrayList arrayList = new ArrayList();
        if (protocolData.primaryRecord != null) {
            ActionRunnable actionRunnable = protocolData.primaryRecord;
            NetItem item = new NetItem();
            fillNetItemFromRecord(actionRunnable, item);
            item.typeFlags = CodecUtil.packType((byte) 2, (byte) 0, (byte) 1);
            arrayList.add(item);
        }
        if (protocolData.primaryCell != null) {
            CellItem cellItem = protocolData.primaryCell;
            NetItem item = new NetItem();
            fillNetItem(item, cellItem.mcc, cellItem.mnc, cellItem.cellId, cellItem.lac, cellItem.signal, cellItem.channel & 65535, 0, 0, 0);
            item.typeFlags = CodecUtil.packType((byte) 1, (byte) 0, (byte) 1);
            arrayList.add(item);
        }
        if (protocolData.cellEntries != null && protocolData.cellEntries.size() > 0) {
            Iterator it = protocolData.cellEntries.iterator();
            while (it.hasNext()) {
                CellEntry entry = (CellEntry) it.next();
                NetItem item = new NetItem();
                if (1 == entry.getType()) {
                    AdvCountdownHolder holder = (AdvCountdownHolder) entry;
                    fillNetItem(item, holder.mcc, holder.mnc, holder.cellId, holder.lac, holder.signal, holder.channel & 65535, 0, 0, 0);
                    item.extraId = holder.extraId;
                    item.extraChannel = holder.extraChannel & 65535;
                    item.extraCode = holder.extraCode;
                } else if (2 == entry.getType()) {
                    fillNetItemFromRecord((PointItem) entry, item);
                } else if (3 == entry.getType()) {
                    CenterClickListener center = (CenterClickListener) entry;
                    fillNetItem(item, center.mcc, center.mnc, center.cellId, center.lac, center.signal, center.channel & 65535, center.extraId, center.extraChannel & 65535, center.extraCode);
                } else if (4 == entry.getType()) {
                    FancyScrollListener fancy = (FancyScrollListener) entry;
                    fillNetItem(item, fancy.mcc, fancy.mnc, fancy.cellId, fancy.lac, fancy.signal, fancy.channel & 65535, fancy.extraId, fancy.extraChannel & 65535, fancy.extraCode);
                } else if (5 == entry.getType()) {
                    CloseButtonListener close = (CloseButtonListener) entry;
                    fillNetItem(item, close.mcc, close.mnc, close.cellId, close.lac, close.signal, close.channel & 65535, close.extraId, close.extraChannel & 65535, close.extraCode);
                }
                item.typeFlags = entry.isActive() ? CodecUtil.packType(entry.getType(), (byte) 1, (byte) 1) : CodecUtil.packType(entry.getType(), (byte) 1, (byte) 0);
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Maps every ReportItem to a KeyValue in list order; a null or empty reportItems list gives an
     * empty result. The declared UnsupportedEncodingException comes from getBytes with a charset
     * name, and UTF-8 is a charset every Java platform must support.
     */
    public static ArrayList buildKeyValues(ProtocolData protocolData) throws UnsupportedEncodingException {
        ArrayList items = protocolData.reportItems;
        ArrayList keyValues = new ArrayList();
        if (items != null && items.size() > 0) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                ReportItem reportItem = (ReportItem) it.next();
                KeyValue keyValue = new KeyValue();
                // identifier is converted with toString before encodeText, so it must be non-null
                // or a NullPointerException is thrown.
                keyValue.identifier = CodecUtil.encodeText(reportItem.identifier.toString());
                if (CodecUtil.isNotEmpty(reportItem.name)) {
                    // name is stored as UTF-8 bytes, while description below stays a String; empty
                    // values of both are left unset.
                    keyValue.name = reportItem.name.getBytes("UTF-8");
                }
                keyValue.strength = reportItem.strength;
                keyValue.channel = reportItem.channel;
                keyValue.frequency = reportItem.frequency;
                keyValue.timestamp = reportItem.timestamp;
                if (CodecUtil.isNotEmpty(reportItem.description)) {
                    keyValue.description = reportItem.description;
                }
                keyValue.security = reportItem.security;
                keyValue.capability = reportItem.capability;
                keyValue.width = reportItem.width;
                keyValue.age = reportItem.age;
                keyValues.add(keyValue);
            }
        }
        return keyValues;
    }

    /**
     * Twin of buildKeyValues that fills NetKeyValue, with the same field order and the same
     * empty-value skips.
     */
    public static ArrayList buildNetKeyValues(ProtocolData protocolData) throws UnsupportedEncodingException {
        ArrayList items = protocolData.reportItems;
        ArrayList keyValues = new ArrayList();
        if (items != null && items.size() > 0) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                ReportItem reportItem = (ReportItem) it.next();
                NetKeyValue keyValue = new NetKeyValue();
                keyValue.identifier = CodecUtil.encodeText(reportItem.identifier.toString());
                if (CodecUtil.isNotEmpty(reportItem.name)) {
                    keyValue.name = reportItem.name.getBytes("UTF-8");
                }
                keyValue.strength = reportItem.strength;
                keyValue.channel = reportItem.channel;
                keyValue.frequency = reportItem.frequency;
                keyValue.timestamp = reportItem.timestamp;
                if (CodecUtil.isNotEmpty(reportItem.description)) {
                    keyValue.description = reportItem.description;
                }
                keyValue.security = reportItem.security;
                keyValue.capability = reportItem.capability;
                keyValue.width = reportItem.width;
                keyValue.age = reportItem.age;
                keyValues.add(keyValue);
            }
        }
        return keyValues;
    }

    /**
     * Copies request settings into a Config. requestType, networkType, locationType and overrides
     * are dereferenced unconditionally and must be non-null; networkInfo and tag are optional.
     */
    public static Config buildConfig(ProtocolData protocolData) {
        Config config = new Config();
        config.requestType = protocolData.requestType.value;
        config.networkType = protocolData.networkType.value;
        config.locationType = protocolData.locationType.value;
        String license = protocolData.license;
        // Override rule used throughout this class: a non-empty string in overrides under the
        // field's key wins; otherwise the collected value is kept, even if it is null or empty.
        String licenseOverride = protocolData.overrides.get("license");
        if (CodecUtil.isNotEmpty(licenseOverride)) {
            license = licenseOverride;
        }
        config.license = license;
        String key = protocolData.key;
        String keyOverride = protocolData.overrides.get("key");
        if (CodecUtil.isNotEmpty(keyOverride)) {
            key = keyOverride;
        }
        config.key = key;
        String src = protocolData.src;
        String srcOverride = protocolData.overrides.get("src");
        if (CodecUtil.isNotEmpty(srcOverride)) {
            src = srcOverride;
        }
        config.src = src;
        String adiu = protocolData.adiu;
        String adiuOverride = protocolData.overrides.get("adiu");
        if (CodecUtil.isNotEmpty(adiuOverride)) {
            adiu = adiuOverride;
        }
        config.adiu = adiu;
        // Degrees are stored as rounded integer micro-degrees: 39.9087 becomes 39908700 and
        // -0.1278 becomes -127800. At this scale the int range covers any valid latitude or
        // longitude.
        config.latitude = (int) Math.round(protocolData.latitude * 1000000.0d);
        config.longitude = (int) Math.round(protocolData.longitude * 1000000.0d);
        config.option = protocolData.option;
        config.setting = protocolData.setting;
        config.level = protocolData.level;
        config.state = protocolData.state;
        // When networkInfo is absent, config.networkInfo keeps its default.
        if (protocolData.networkInfo != null) {
            config.networkInfo = protocolData.networkInfo.value;
        }
        if (CodecUtil.isNotEmpty(protocolData.tag)) {
            config.tag = protocolData.tag;
        }
        return config;
    }

    /**
     * Twin of buildConfig filling NetConfig; the override keys and the micro-degree scaling must
     * match it.
     */
    public static NetConfig buildNetConfig(ProtocolData protocolData) {
        NetConfig config = new NetConfig();
        config.requestType = protocolData.requestType.value;
        config.networkType = protocolData.networkType.value;
        config.locationType = protocolData.locationType.value;
        String license = protocolData.license;
        String licenseOverride = protocolData.overrides.get("license");
        if (CodecUtil.isNotEmpty(licenseOverride)) {
            license = licenseOverride;
        }
        config.license = license;
        String key = protocolData.key;
        String keyOverride = protocolData.overrides.get("key");
        if (CodecUtil.isNotEmpty(keyOverride)) {
            key = keyOverride;
        }
        config.key = key;
        String src = protocolData.src;
        String srcOverride = protocolData.overrides.get("src");
        if (CodecUtil.isNotEmpty(srcOverride)) {
            src = srcOverride;
        }
        config.src = src;
        String adiu = protocolData.adiu;
        String adiuOverride = protocolData.overrides.get("adiu");
        if (CodecUtil.isNotEmpty(adiuOverride)) {
            adiu = adiuOverride;
        }
        config.adiu = adiu;
        config.latitude = (int) Math.round(protocolData.latitude * 1000000.0d);
        config.longitude = (int) Math.round(protocolData.longitude * 1000000.0d);
        config.option = protocolData.option;
        config.setting = protocolData.setting;
        config.level = protocolData.level;
        config.state = protocolData.state;
        if (protocolData.networkInfo != null) {
            config.networkInfo = protocolData.networkInfo.value;
        }
        if (CodecUtil.isNotEmpty(protocolData.tag)) {
            config.tag = protocolData.tag;
        }
        return config;
    }
    // fillers; Integer.MAX_VALUE marks an unset id and is sent as 65535
    public static void fillItem(ProtoItem item, int mcc, int mnc, long cellId, int lac, byte signal, int channel, int extraId, int extraChannel, int extraCode) {
        // cellId is a long and is copied unchanged, without the mapping applied to the int ids.
        // signal, channel and the extras are also copied as given, so callers mask channels before
        // calling.
        item.mcc = mcc == Integer.MAX_VALUE ? 65535 : mcc;
        item.mnc = mnc == Integer.MAX_VALUE ? 65535 : mnc;
        item.cellId = cellId;
        item.lac = lac == Integer.MAX_VALUE ? 65535 : lac;
        item.signal = signal;
        item.channel = channel;
        item.extraId = extraId;
        item.extraChannel = extraChannel;
        item.extraCode = extraCode;
    }
    /**
     * Same mapping as fillItem, applied to a NetItem.
     */
    public static void fillNetItem(NetItem item, int mcc, int mnc, long cellId, int lac, byte signal, int channel, int extraId, int extraChannel, int extraCode) {
        item.mcc = mcc == Integer.MAX_VALUE ? 65535 : mcc;
        item.mnc = mnc == Integer.MAX_VALUE ? 65535 : mnc;
        item.cellId = cellId;
        item.lac = lac == Integer.MAX_VALUE ? 65535 : lac;
        item.signal = signal;
        item.channel = channel;
        item.extraId = extraId;
        item.extraChannel = extraChannel;
        item.extraCode = extraCode;
    }

    /**
     * Sets mcc, signal and a 16-bit channel from the record and wraps its position and time in a
     * new ActivityClickListener; mnc, cellId and lac are left at the item's defaults.
     */
    public static void fillItemFromRecord(ActionRunnable actionRunnable, ProtoItem item) {
        item.mcc = actionRunnable.mcc;
        // Built with constructor argument 1, as is the coordinate for type 2 location records in
        // buildPayload, while geo points and wifi samples use 0.
        ActivityClickListener coordinate = new ActivityClickListener(1);
        coordinate.radius = actionRunnable.radius;
        coordinate.y = actionRunnable.y;
        coordinate.x = actionRunnable.x;
        coordinate.time = actionRunnable.time;
        coordinate.kind = actionRunnable.kind;
        item.coordinate = coordinate;
        item.signal = actionRunnable.signal;
        item.channel = actionRunnable.channel & 65535;
    }
    /**
     * Twin of fillItemFromRecord that wraps the position in a NetCoordinate.
     */
    public static void fillNetItemFromRecord(ActionRunnable actionRunnable, NetItem item) {
        item.mcc = actionRunnable.mcc;
        NetCoordinate coordinate = new NetCoordinate(1);
        coordinate.radius = actionRunnable.radius;
        coordinate.y = actionRunnable.y;
        coordinate.x = actionRunnable.x;
        coordinate.time = actionRunnable.time;
        coordinate.kind = actionRunnable.kind;
        item.coordinate = coordinate;
        item.signal = actionRunnable.signal;
        item.channel = actionRunnable.channel & 65535;
    }
    /**
     * Collects device and app descriptors into a NetInfo. model, os, appName, sdkVer, colVer,
     * utdId, sn and oaid follow the override rule; identifier, subscriber and extraInfo come only
     * from ProtocolData getters and are set only when non-empty.
     */
    public static NetInfo buildNetInfo(ProtocolData protocolData) throws IOException {
        NetInfo info = new NetInfo();
        String model = protocolData.model;
        String modelOverride = protocolData.overrides.get("model");
        if (CodecUtil.isNotEmpty(modelOverride)) {
            model = modelOverride;
        }
        info.model = model;
        String os = protocolData.os;
        String osOverride = protocolData.overrides.get("os");
        if (CodecUtil.isNotEmpty(osOverride)) {
            os = osOverride;
        }
        info.os = os;
        String appName = protocolData.appName;
        String appNameOverride = protocolData.overrides.get("appName");
        if (CodecUtil.isNotEmpty(appNameOverride)) {
            appName = appNameOverride;
        }
        info.appName = appName;
        // Each of these getters is called twice, once for the emptiness check and once for the
        // stored value.
        if (CodecUtil.isNotEmpty(protocolData.getIdentifier())) {
            info.identifier = protocolData.getIdentifier();
        }
        if (CodecUtil.isNotEmpty(protocolData.getSubscriber())) {
            info.subscriber = protocolData.getSubscriber();
        }
        // address is sent in its toString form, and only when the getter returns non-null.
        if (protocolData.getAddress() != null) {
            info.address = protocolData.getAddress().toString();
        }
        String sdkVer = protocolData.sdkVer;
        String sdkVerOverride = protocolData.overrides.get("sdkVer");
        if (CodecUtil.isNotEmpty(sdkVerOverride)) {
            sdkVer = sdkVerOverride;
        }
        info.sdkVer = sdkVer;
        String colVer = protocolData.colVer;
        String colVerOverride = protocolData.overrides.get("colVer");
        if (CodecUtil.isNotEmpty(colVerOverride)) {
            colVer = colVerOverride;
        }
        info.colVer = colVer;
        String utdId = protocolData.utdId;
        String utdIdOverride = protocolData.overrides.get("utdId");
        if (CodecUtil.isNotEmpty(utdIdOverride)) {
            utdId = utdIdOverride;
        }
        info.utdId = utdId;
        String sn = protocolData.sn;
        String snOverride = protocolData.overrides.get("sn");
        if (CodecUtil.isNotEmpty(snOverride)) {
            sn = snOverride;
        }
        info.sn = sn;
        String oaid = protocolData.oaid;
        String oaidOverride = protocolData.overrides.get("oaid");
        if (CodecUtil.isNotEmpty(oaidOverride)) {
            oaid = oaidOverride;
        }
        info.oaid = oaid;
        if (CodecUtil.isNotEmpty(protocolData.getExtraInfo())) {
            info.extraInfo = protocolData.getExtraInfo();
        }
        // serverIp has no collected value and comes only from overrides; an empty override becomes
        // null, so the field stays unset rather than empty.
        String serverIp = protocolData.overrides.get("serverIp");
        if (!CodecUtil.isNotEmpty(serverIp)) {
            serverIp = null;
        }
        info.serverIp = serverIp;
        return info;
    }
    /**
     * Twin of buildNetInfo filling SignalListener; the field list and override keys must match it.
     */
    public static SignalListener buildInfo(ProtocolData protocolData) throws IOException {
        SignalListener info = new SignalListener();
        String model = protocolData.model;
        String modelOverride = protocolData.overrides.get("model");
        if (CodecUtil.isNotEmpty(modelOverride)) {
            model = modelOverride;
        }
        info.model = model;
        String os = protocolData.os;
        String osOverride = protocolData.overrides.get("os");
        if (CodecUtil.isNotEmpty(osOverride)) {
            os = osOverride;
        }
        info.os = os;
        String appName = protocolData.appName;
        String appNameOverride = protocolData.overrides.get("appName");
        if (CodecUtil.isNotEmpty(appNameOverride)) {
            appName = appNameOverride;
        }
        info.appName = appName;
        if (CodecUtil.isNotEmpty(protocolData.getIdentifier())) {
            info.identifier = protocolData.getIdentifier();
        }
        if (CodecUtil.isNotEmpty(protocolData.getSubscriber())) {
            info.subscriber = protocolData.getSubscriber();
        }
        if (protocolData.getAddress() != null) {
            info.address = protocolData.getAddress().toString();
        }
        String sdkVer = protocolData.sdkVer;
        String sdkVerOverride = protocolData.overrides.get("sdkVer");
        if (CodecUtil.isNotEmpty(sdkVerOverride)) {
            sdkVer = sdkVerOverride;
        }
        info.sdkVer = sdkVer;
        String colVer = protocolData.colVer;
        String colVerOverride = protocolData.overrides.get("colVer");
        if (CodecUtil.isNotEmpty(colVerOverride)) {
            colVer = colVerOverride;
        }
        info.colVer = colVer;
        String utdId = protocolData.utdId;
        String utdIdOverride = protocolData.overrides.get("utdId");
        if (CodecUtil.isNotEmpty(utdIdOverride)) {
            utdId = utdIdOverride;
        }
        info.utdId = utdId;
        String sn = protocolData.sn;
        String snOverride = protocolData.overrides.get("sn");
        if (CodecUtil.isNotEmpty(snOverride)) {
            sn = snOverride;
        }
        info.sn = sn;
        String oaid = protocolData.oaid;
        String oaidOverride = protocolData.overrides.get("oaid");
        if (CodecUtil.isNotEmpty(oaidOverride)) {
            oaid = oaidOverride;
        }
        info.oaid = oaid;
        if (CodecUtil.isNotEmpty(protocolData.getExtraInfo())) {
            info.extraInfo = protocolData.getExtraInfo();
        }
        String serverIp = protocolData.overrides.get("serverIp");
        if (!CodecUtil.isNotEmpty(serverIp)) {
            serverIp = null;
        }
        info.serverIp = serverIp;
        return info;
    }
    /**
     * Builds the payload section. Every byte array starts empty and every list starts as a new
     * empty ArrayList, so a missing source leaves an empty value rather than null.
     */
    public static AuthResponseCallback buildPayload(ProtocolData protocolData) {
        AuthResponseCallback payload = new AuthResponseCallback();
        payload.signature = new byte[0];
        payload.extraBytes = new byte[0];
        payload.rawData = new byte[0];
        payload.locationItems = new ArrayList();
        payload.geoPoints = new ArrayList();
        payload.wifiPoints = new ArrayList();
        if (protocolData.signature != null) {
            SignatureData signature = protocolData.signature;
            // The signature is encoded on first use and cached in signature.encoded on the shared
            // SignatureData, so later builds, including buildNetPayload, reuse the same bytes
            // without encoding again.
            if (signature.encoded == null) {
                signature.encoded = signature.encode();
            }
            payload.signature = signature.encoded;
        }
        if (protocolData.dataHolder != null) {
            // The holder's value must be a byte[]; the array reference is assigned directly, not
            // copied.
            payload.extraBytes = (byte[]) protocolData.dataHolder.value;
        }
        // rawData is likewise assigned by reference when present; otherwise the empty array set
        // above stays.
        if (protocolData.rawData != null) {
            payload.rawData = protocolData.rawData;
        }
        // Unlike the geo and wifi sections, a non-null but empty locationRecords still replaces
        // the default list, with another empty one, so the result is the same.
        if (protocolData.locationRecords != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it = protocolData.locationRecords.iterator();
            while (it.hasNext()) {
                LocationRecord record = (LocationRecord) it.next();
                ProtoItem item = new ProtoItem();
                // The record type picks both the cast and the first packType argument, and every
                // location item uses 0 for the other two markers. A type outside 1 to 5 adds an
                // item with no fields set.
                switch (record.getType()) {
                    case 1: {
                        SampleBase sample = (SampleBase) record;
                        item.cellId = sample.identifier;
                        item.channel = sample.getChannel();
                        item.lac = sample.code;
                        item.typeFlags = CodecUtil.packType((byte) 1, (byte) 0, (byte) 0);
                        break;
                    }
                    // Type 2 carries a position instead of cell ids: x, y and radius go into a
                    // coordinate, and its channel field is masked to 16 bits.
                    case 2: {
                        SignalItem signalItem = (SignalItem) record;
                        item.channel = signalItem.channel & 65535;
                        item.typeFlags = CodecUtil.packType((byte) 2, (byte) 0, (byte) 0);
                        ActivityClickListener coordinate = new ActivityClickListener(1);
                        coordinate.x = signalItem.x;
                        coordinate.y = signalItem.y;
                        coordinate.radius = signalItem.radius;
                        item.coordinate = coordinate;
                        break;
                    }
                    // Types 1, 3 and 4 share the SampleBase fields and read the channel through
                    // getChannel(), so any masking is up to that method; type 5 masks its channel
                    // field directly.
                    case 3: {
                        SampleBase sample = (SecondarySample) record;
                        item.cellId = sample.identifier;
                        item.channel = sample.getChannel();
                        item.lac = sample.code;
                        item.typeFlags = CodecUtil.packType((byte) 3, (byte) 0, (byte) 0);
                        break;
                    }
                    case 4: {
                        SampleBase sample = (TertiarySample) record;
                        item.cellId = sample.identifier;
                        item.channel = sample.getChannel();
                        item.lac = sample.code;
                        item.typeFlags = CodecUtil.packType((byte) 4, (byte) 0, (byte) 0);
                        break;
                    }
                    case 5: {
                        StandaloneSample standalone = (StandaloneSample) record;
                        item.cellId = standalone.identifier;
                        item.channel = standalone.channel & 65535;
                        item.lac = standalone.code;
                        item.typeFlags = CodecUtil.packType((byte) 5, (byte) 0, (byte) 0);
                        break;
                    }
                }
                // Every record produces exactly one item, so locationItems has the same size and
                // order as locationRecords.
                arrayList.add(item);
            }
            payload.locationItems = arrayList;
        }
        // Each GeoPoint becomes a coordinate with latitude in y and longitude in x, both as
        // rounded micro-degrees; for example, a longitude of 116.3975 becomes 116397500.
        if (protocolData.geoPoints != null && protocolData.geoPoints.size() > 0) {
            ArrayList points = new ArrayList();
            Iterator it = protocolData.geoPoints.iterator();
            while (it.hasNext()) {
                GeoPoint geoPoint = (GeoPoint) it.next();
                ActivityClickListener coordinate = new ActivityClickListener(0);
                coordinate.y = (int) Math.round(geoPoint.latitude * 1.0E6d);
                coordinate.x = (int) Math.round(geoPoint.longitude * 1.0E6d);
                coordinate.radius = geoPoint.accuracy;
                // source.value is narrowed with byteValue(), so only its low 8 bits reach kind.
                coordinate.kind = geoPoint.source.value.byteValue();
                coordinate.time = geoPoint.time;
                points.add(coordinate);
            }
            payload.geoPoints = points;
        }
        // Wifi sample x, y and radius are copied as they are, without the micro-degree scaling
        // applied to geo points.
        if (protocolData.wifiSamples != null && protocolData.wifiSamples.size() > 0) {
            ArrayList samples = new ArrayList();
            Iterator it = protocolData.wifiSamples.iterator();
            while (it.hasNext()) {
                WifiSample wifiSample = (WifiSample) it.next();
                ActivityClickListener coordinate = new ActivityClickListener(0);
                coordinate.y = wifiSample.y;
                coordinate.x = wifiSample.x;
                coordinate.radius = wifiSample.radius;
                // The packed kind below puts index in bits 0 to 5, strength + 64 in bits 6 to 12
                // and type in bits 13 to 15. The fields stay apart only for index 0 to 63,
                // strength -64 to 63 and type 0 to 7. For type 1, strength -50 and index 5: 8192 +
                // (14 << 6 = 896) + 5 = 9093. A type of 4 or more sets bit 15, so the short is
                // negative.
                SignalState state = wifiSample.state;
                // packs type, offset strength and index into one short
                coordinate.kind = (short) ((state.index | (state.type << 13 | state.strength + 64 << 6)) & 0xffff);
                coordinate.time = wifiSample.time;
                samples.add(coordinate);
            }
            payload.wifiPoints = samples;
        }
        return payload;
    }

    /**
     * Twin of buildPayload filling NetPayload with NetItem and NetCoordinate, and sharing the
     * cached signature encoding with it.
     */
    public static NetPayload buildNetPayload(ProtocolData protocolData) {
        NetPayload payload = new NetPayload();
        payload.signature = new byte[0];
        payload.extraBytes = new byte[0];
        payload.rawData = new byte[0];
        payload.locationItems = new ArrayList();
        payload.geoPoints = new ArrayList();
        payload.wifiPoints = new ArrayList();
        if (protocolData.signature != null) {
            SignatureData signature = protocolData.signature;
            if (signature.encoded == null) {
                signature.encoded = signature.encode();
            }
            payload.signature = signature.encoded;
        }
        if (protocolData.dataHolder != null) {
            payload.extraBytes = (byte[]) protocolData.dataHolder.value;
        }
        if (protocolData.rawData != null) {
            payload.rawData = protocolData.rawData;
        }
        if (protocolData.locationRecords != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it = protocolData.locationRecords.iterator();
            while (it.hasNext()) {
                LocationRecord record = (LocationRecord) it.next();
                NetItem item = new NetItem();
                switch (record.getType()) {
                    case 1: {
                        SampleBase sample = (SampleBase) record;
                        item.cellId = sample.identifier;
                        item.channel = sample.getChannel();
                        item.lac = sample.code;
                        item.typeFlags = CodecUtil.packType((byte) 1, (byte) 0, (byte) 0);
                        break;
                    }
                    case 2: {
                        SignalItem signalItem = (SignalItem) record;
                        item.channel = signalItem.channel & 65535;
                        item.typeFlags = CodecUtil.packType((byte) 2, (byte) 0, (byte) 0);
                        NetCoordinate coordinate = new NetCoordinate(1);
                        coordinate.x = signalItem.x;
                        coordinate.y = signalItem.y;
                        coordinate.radius = signalItem.radius;
                        item.coordinate = coordinate;
                        break;
                    }
                    case 3: {
                        SampleBase sample = (SecondarySample) record;
                        item.cellId = sample.identifier;
                        item.channel = sample.getChannel();
                        item.lac = sample.code;
                        item.typeFlags = CodecUtil.packType((byte) 3, (byte) 0, (byte) 0);
                        break;
                    }
                    case 4: {
                        SampleBase sample = (TertiarySample) record;
                        item.cellId = sample.identifier;
                        item.channel = sample.getChannel();
                        item.lac = sample.code;
                        item.typeFlags = CodecUtil.packType((byte) 4, (byte) 0, (byte) 0);
                        break;
                    }
                    case 5: {
                        StandaloneSample standalone = (StandaloneSample) record;
                        item.cellId = standalone.identifier;
                        item.channel = standalone.channel & 65535;
                        item.lac = standalone.code;
                        item.typeFlags = CodecUtil.packType((byte) 5, (byte) 0, (byte) 0);
                        break;
                    }
                }
                arrayList.add(item);
            }
            payload.locationItems = arrayList;
        }
        if (protocolData.geoPoints != null && protocolData.geoPoints.size() > 0) {
            ArrayList points = new ArrayList();
            Iterator it = protocolData.geoPoints.iterator();
            while (it.hasNext()) {
                GeoPoint geoPoint = (GeoPoint) it.next();
                NetCoordinate coordinate = new NetCoordinate(0);
                coordinate.y = (int) Math.round(geoPoint.latitude * 1.0E6d);
                coordinate.x = (int) Math.round(geoPoint.longitude * 1.0E6d);
                coordinate.radius = geoPoint.accuracy;
                coordinate.kind = geoPoint.source.value.byteValue();
                coordinate.time = geoPoint.time;
                points.add(coordinate);
            }
            payload.geoPoints = points;
        }
        if (protocolData.wifiSamples != null && protocolData.wifiSamples.size() > 0) {
            ArrayList samples = new ArrayList();
            Iterator it = protocolData.wifiSamples.iterator();
            while (it.hasNext()) {
                WifiSample wifiSample = (WifiSample) it.next();
                NetCoordinate coordinate = new NetCoordinate(0);
                coordinate.y = wifiSample.y;
                coordinate.x = wifiSample.x;
                coordinate.radius = wifiSample.radius;
                // Same kind layout as in buildPayload, so the two bit packings must change
                // together.
                SignalState state = wifiSample.state;
                // packs type, offset strength and index into one short
                coordinate.kind = (short) ((state.index | (state.type << 13 | state.strength + 64 << 6)) & 0xffff);
                coordinate.time = wifiSample.time;
                samples.add(coordinate);
            }
            payload.wifiPoints = samples;
        }
        return payload;
    }

    /**
     * Serializes the request message held in params into a HeaderBundle.
     */
    @Override
    public final com.bumptech.glide.SharedBase fromLocation(model.LocationRecord params) {
        switch (this.mode) {
            case 0: {
                // A params object of another context type makes this cast throw
                // ClassCastException, which is outside the try block and so propagates to the
                // caller.
                app.request.RequestContext ctx = (app.request.RequestContext) params;
                HeaderBundle bundle = new HeaderBundle();
                // The monitor is notified before encoding starts, so the request is reported even
                // when encoding later fails.
                ctx.monitor.onRequest(ctx.getRequestId());
                try {
                    ProtoWriter msg = new ProtoWriter();
                    // writeTo fills the ProtoWriter, whose output buffer then holds the encoded
                    // message bytes.
                    ctx.message.writeTo(msg);
                    byte[] payload = msg.output.toByteArray();
                    // Compression is chosen per request. Any failure from Compressor is rethrown
                    // as CodecException, which the outer catch absorbs, so a compression failure
                    // leaves no payload rather than sending the uncompressed bytes.
                    if (ctx.options.compress) {
                        try {
                            payload = Compressor.compress(payload);
                        } catch (Exception e) {
                            throw new CodecException();
                        }
                    }
                    // The payload is assigned only after encoding and the optional compression
                    // have both succeeded.
                    bundle.payload = payload;
                } catch (Exception e) {
                    // encoding failures leave the body unset
                }
                return bundle;
            }
            // Any mode other than 0 lands here and runs the same steps against the app.netrequest
            // context type.
            default: {
                app.netrequest.RequestContext ctx = (app.netrequest.RequestContext) params;
                HeaderBundle bundle = new HeaderBundle();
                ctx.monitor.onRequest(ctx.getRequestId());
                try {
                    ProtoWriter writer = new ProtoWriter();
                    ctx.message.writeTo(writer);
                    byte[] payload = writer.output.toByteArray();
                    if (ctx.options.compress) {
                        try {
                            payload = Compressor.compress(payload);
                        } catch (Exception e) {
                            throw new CodecException();
                        }
                    }
                    bundle.payload = payload;
                } catch (Exception e) {
                    // encoding failures leave the body unset
                }
                return bundle;
            }
        }
    }
}
