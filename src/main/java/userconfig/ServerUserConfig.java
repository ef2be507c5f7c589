package userconfig;

import org.json.JSONObject;

/** The per-user switches the server sends; a switch it leaves out stays null. */
public class ServerUserConfig {
    public final Boolean primarySwitch;
    public final Boolean secondarySwitch;

    public ServerUserConfig(JSONObject json) {
        primarySwitch = json.has("primarySwitch") ? json.optBoolean("primarySwitch") : null;
        secondarySwitch = json.has("secondarySwitch") ? json.optBoolean("secondarySwitch") : null;
    }
}
