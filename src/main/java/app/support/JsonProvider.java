/*
 * Object that can turn itself into a JSONObject, as DiskCache needs for saving.
 */
package app.support;

import org.json.JSONObject;

public interface JsonProvider {
    JSONObject toJson();
}
