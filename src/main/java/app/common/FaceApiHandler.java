package app.common;

import android.content.Context;

import com.dtf.face.network.APICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the network requests of a face verification. Each request method answers whether it
 * took the request; a handler that does not may leave it to the next one.
 */
public interface FaceApiHandler {
    void init(Context context, HashMap map);

    boolean request(Map map, APICallback callback);

    boolean submit(Map map, APICallback callback);

    boolean upload(HashMap map, APICallback callback);

    boolean verify(HashMap map, APICallback callback);
}
