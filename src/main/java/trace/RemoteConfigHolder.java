package trace;

import org.json.JSONObject;

/** One remote-log channel's extra settings (e.g. enableUploadWifi), replaced under lock. */
public class RemoteConfigHolder {
    public final Object lock = new Object();
    public JSONObject extra;
}
