package app.flow;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The rotation-vector sampling of the GNSS algorithms (GnssAlgoManager.sensorCollector): enabled
 * when an algorithm uses heading features, started while its listener is registered, active while
 * a stop may be pending; the samples collected under lock, the sensor thread and the handler on its
 * looper, the listener and the timer task that stops sampling when no one asks for it.
 */
public class ViewInflater {
    public boolean active;
    public boolean enabled;
    public Object handler;
    public Object listener;
    public ReentrantReadWriteLock lock;
    public ArrayList samples;
    public Thread sensorThread;
    public boolean started;
    public Object task;
}
