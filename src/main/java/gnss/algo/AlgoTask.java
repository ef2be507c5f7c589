package gnss.algo;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.List;

import gnss3.GnssMeasurementsEvent;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One request to a GNSS algorithm (GnssAlgoManager keeps one per registered type and refreshes it
 * on each update), which is also what a batch report uploads: the last GPS fix with its wall and
 * tick times, the reference fix, the measurement events, the satellites seen with their tick and
 * clock times, the sensor samples and feature input, the mode, the batch id (tag) and the callback
 * told the result. A configuration command (2) carries the restricted area it is about.
 */
public class AlgoTask {
    public AlgoCallback callback;
    public Object featureInput;
    public AmapLocation fixLocation;
    public AmapLocation location;
    public CopyOnWriteArrayList<GnssMeasurementsEvent> measurements;
    public int mode;
    public long satClockTime;
    public long satTickTime;
    public List satelliteList;
    public java.util.ArrayList sensorSamples;
    public String tag;
    public long tickTime;
    public long unixTime;
    public String areaId;
    public int areaType;
    public int areaLevel;
}
