package request;

import app.map.ActionCallback;
import app.map.DeviceVerifier;
import cell.CdmaOldCell;
import cell.GsmOldCell;
import model.LocationSource;
import model.ModeFlag;
import model.RequestHeader;
import model.SignalListener;
import model.TypedList;
import secure.SecureEnvelope;
import wifi.ConnectedWifi;
import wifi.WifiList;

/**
 * A network location request as RequestDataBuilder fills it: product and device identity, the
 * last fix, the cells, wifi and bluetooth seen, recent locations and track points, the sealed
 * envelope and payload.
 */
public class ProtocolRequest {
    public RequestHeader header;
    public String productId;
    public String productKey;
    public String productVersion;
    public String deviceInfo;
    public String osName;
    public String deviceModel;
    public String imei;
    public String imsi;
    public ActionCallback macAddress;
    public String channel;
    public String appVersion;
    public String token;
    public String timezone;
    public String carrierName;
    public SignalListener networkType;
    public String networkOperator;
    public ModeFlag locationFlag;
    public LocationSource locationSource;
    public double latitude;
    public double longitude;
    public short accuracy;
    public short speed;
    public short bearing;
    public short altitude;
    public GsmOldCell gsmCell;
    public CdmaOldCell cdmaCell;
    public TypedList cells;
    public TypedList historyCells;
    public ConnectedWifi connectedWifi;
    public WifiList wifiList;
    public TypedList bluetoothDevices;
    public TypedList locations;
    public TypedList trackPoints;
    public SecureEnvelope secureEnvelope;
    public DeviceVerifier cacheInfo;
    public byte[] payload;
    public String remark;
    public String sessionId;
}
