/*
 * Holds an enabled flag and a JSON payload as mutable public fields.
 */
package app.map;

import org.json.JSONObject;

public final class ConfigState{
    public boolean enabled;
    public JSONObject payload;
}
