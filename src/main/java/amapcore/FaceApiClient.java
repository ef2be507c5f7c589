package amapcore;

import android.content.Context;

import com.dtf.face.network.APICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Network side of face verification: set up once, then the requests of one verification.
 */
public interface FaceApiClient {
    void init(Context context, HashMap map);

    void request(Map map, APICallback callback);

    void submit(Map map, APICallback callback);

    boolean upload(HashMap map, APICallback callback);

    boolean verify(HashMap map, APICallback callback);
}
