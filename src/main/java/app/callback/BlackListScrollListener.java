package app.callback;

import app.map.SensorSnapshot;
import looper.LooperHolder;
import looper.LooperThread;

/**
 * The sensor proxy of the location SDK (one per process, provider): its thread (handler), the
 * looper it reads the sensors on once ready, and the motion snapshot it keeps.
 */
public class BlackListScrollListener {
    public static final BlackListScrollListener provider = new BlackListScrollListener();

    public LooperThread handler;
    public volatile LooperHolder looper;
    public final SensorSnapshot sensorSnapshot = new SensorSnapshot();
    /** The sensor data the location requests asked for (bits: 2 motion sensors). */
    public volatile int requested;

    /** A location request asks for sensor data. */
    public void onRequest(int flags) {
        requested |= flags;
    }
}
