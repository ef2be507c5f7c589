// Stand-in for the location SDK's native indoor/outdoor (IOD) discernment engine: the original
// runs a trained model in native code over Wi-Fi scans, GNSS status and raw measurements. There is
// no model here: loadModel reports that none could be loaded, the discern calls leave their result
// arrays as given ({-1, -1}: unknown scene and confidence) and updateGps keeps nothing.
package iod;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

public class IodEngine {
    /** Code loadModel answers when no model could be loaded. */
    public static final int NO_MODEL = -1;

    /** Guards calls into the engine's model. */
    public static final Object lock = new Object();

    public int loadModel(String modelPath, double[] settings) {
        return NO_MODEL;
    }

    public void discernWifi(List wifiResults, long timestamp, int[] result) {
    }

    public void discernByStatus(Object satelliteStatus, long timestamp, int[] result) {
    }

    public void discernByMeasurements(List measurements, AmapGnssClock clock, long timestamp,
                                      double latitude, double longitude, double altitude, int[] result) {
    }

    public void updateGps(long fixTime, long elapsedRealtime, double latitude, double longitude,
                          double altitude, float speed, float bearing, float accuracy) {
    }
}
