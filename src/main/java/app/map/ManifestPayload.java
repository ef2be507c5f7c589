package app.map;

import org.json.JSONObject;

/** A manifest (cloud) configuration of the map SDK: its switch state and its JSON sections. */
public class ManifestPayload {
    public ConfigState state;
    public JSONObject json;

    public ManifestPayload(ConfigState state, JSONObject json) {
        this.state = state;
        this.json = json;
    }
}
