package app.data;

import app.cell.ActionRunnable;
import app.cell.CellItem;
import app.record.CellRecord;
import app.sensor.SignatureData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the location client collected for one network-location request: settings and identity
 * (each string may be replaced through overrides), the wifi on and around the device, the serving
 * and neighboring cells, recent cells, fixes and wifi samples. ProtocolCodec turns it into either
 * payload model.
 */
public class ProtocolData {
    public CodeValue requestType;
    public CodeValue networkType;
    public CodeValue locationType;
    public CodeValue networkInfo;
    /** Replacement values by field name (license, key, src, adiu, model, os, …, serverIp). */
    public HashMap<String, String> overrides = new HashMap<>();
    public String license;
    public String key;
    public String src;
    public String adiu;
    public double latitude;
    public double longitude;
    public int option;
    public int setting;
    public int level;
    public int state;
    public String tag;

    public String model;
    public String os;
    public String appName;
    public String sdkVer;
    public String colVer;
    public String utdId;
    public String sn;
    public String oaid;
    public String identifier;
    public String subscriber;
    public Object address;
    public String extraInfo;

    public CellRecord currentRecord;
    public ArrayList neighborRecords;
    public ActionRunnable primaryRecord;
    public CellItem primaryCell;
    public ArrayList cellEntries;
    public ArrayList reportItems;

    public SignatureData signature;
    public ValueHolder dataHolder;
    public byte[] rawData;
    public ArrayList locationRecords;
    public ArrayList geoPoints;
    public ArrayList wifiSamples;

    public String getIdentifier() {
        return identifier;
    }

    public String getSubscriber() {
        return subscriber;
    }

    public Object getAddress() {
        return address;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
