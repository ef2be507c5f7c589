package app.payload;

/**
 * Device and app identity of the payload model.
 */
public class SignalListener {
    public String model;
    public String os;
    public String appName;
    public String identifier;
    public String subscriber;
    public String address;
    public String sdkVer;
    public String colVer;
    public String utdId;
    public String sn;
    public String oaid;
    public String extraInfo;
    public String serverIp;
}
