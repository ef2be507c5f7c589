package app.facenet;

import android.content.Context;

import com.dtf.face.network.APICallback;

import java.util.HashMap;
import java.util.Map;

/** The device calls of a face verification: its environment, device registration and upload. */
public interface NetworkHandler {
    void configure(Context context, HashMap hashMap);

    boolean initDevice(Map map, APICallback callback);

    boolean verifyDevice(HashMap hashMap, APICallback callback);

    boolean uploadDeviceInfos(Map map, APICallback callback);

    boolean uploadToOss(HashMap hashMap, APICallback callback);
}
