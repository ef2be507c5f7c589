package app.common;

import android.content.Context;

import com.dtf.face.network.APICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves the face-verification SDK's cloud calls: set up with the context and its parameters,
 * then initialisation requests, verifications, uploads and result submissions, each answered
 * through the callback. The boolean calls say whether the handler took the call.
 */
public interface FaceApiHandler {
    void init(Context context, HashMap map);

    boolean request(Map map, APICallback callback);

    boolean verify(HashMap map, APICallback callback);

    boolean upload(HashMap map, APICallback callback);

    boolean submit(Map map, APICallback callback);
}
