package beacon;

/**
 * An iBeacon as sent in a location request.
 */
public class BeaconEntry {
    public app.map.ActionCallback mac;
    public String uuid;
    public int major;
    public int minor;
    public byte rssi;
    public int age;
    public String name;
    public int type;
    public int connected;
    public int mainDeviceType;
    public int subDeviceType;
}
