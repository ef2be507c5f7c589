package gnss.algo;

import app.bridge.MultiTypeHolder;
import com.amap.location.support.bean.location.AmapLocation;
import java.util.concurrent.CopyOnWriteArrayList;

public class AlgoTask {
    public MultiTypeHolder callback;
    public Object featureInput;
    public Object fixLocation;
    public AmapLocation location;
    public CopyOnWriteArrayList measurements;
    public Object mode;
    public Object satClockTime;
    public Object satTickTime;
    public Object satelliteList;
    public Object sensorSamples;
    public Object tag;
    public Object tickTime;
    public long unixTime;
}
