package gnss.algo;

import com.amap.location.support.bean.location.AmapLocation;

import gnss3.GnssMeasurementsEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One GNSS algorithm request (GnssAlgoManager): the measurement epochs collected so far, the
 * receiver's last fix with its unix time and tick, a second fix to seed the solve, the satellite
 * list of the last status update with its tick and clock time, sensor samples, the request's tag
 * and mode, and the callback that gets the result. The manager refreshes it before each run. A
 * fence request also carries the restricted area it was started in (type, level, id).
 */
public class AlgoTask {
    public String areaId;
    public int areaLevel;
    public int areaType;
    public AlgoCallback callback;
    public Object featureInput;
    public AmapLocation fixLocation;
    public AmapLocation location;
    public CopyOnWriteArrayList<GnssMeasurementsEvent> measurements;
    public int mode;
    public long satClockTime;
    public long satTickTime;
    public List satelliteList;
    public ArrayList sensorSamples;
    public String tag;
    public long tickTime;
    public long unixTime;
}
