package query;

import java.util.ArrayList;
import java.util.HashMap;

import device.DeviceInfo;

/**
 * A network-location query before encoding: its id, its configuration (the protocol version, a
 * types.ApiVersion), the device, and the signals, records and extras it carries.
 */
public class LocationQuery {
    public String requestId;
    public Config config = new Config();
    public DeviceInfo deviceInfo;
    public final HashMap<String, String> header = new HashMap<>();
    public final ArrayList<String> primarySignals = new ArrayList<>();
    public final ArrayList<String> secondarySignals = new ArrayList<>();
    public final ArrayList<String> records = new ArrayList<>();
    public int status;
    public final HashMap<String, String> extras = new HashMap<>();

    /**
     * Protocol settings of a query.
     */
    public static class Config {
        public Object version;
    }
}
