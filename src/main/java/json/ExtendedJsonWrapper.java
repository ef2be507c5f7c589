/*
 * Concrete subclass of JsonWrapper that adds nothing and only passes its JSONObject up.
 */
package json;

import org.json.JSONObject;

public class ExtendedJsonWrapper extends JsonWrapper {
    public ExtendedJsonWrapper(JSONObject json) {
        super(json);
    }
}
