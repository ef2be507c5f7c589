/*
 * Abstract base that keeps one JSONObject in a public final field set once by the constructor.
 */
package json;

import org.json.JSONObject;

public abstract class JsonWrapper {
    public final JSONObject json;

    public JsonWrapper(JSONObject json) {
        this.json = json;
    }
}
