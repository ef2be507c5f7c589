/*
 * Receives a location fix's result: the data map, or error text.
 */
package app.location3;

import java.util.Map;

public interface LocationCallback {
    void onLocationSuccess(Map<String, Object> locationData);

    void onLocationFailed(String errorMessage);
}
