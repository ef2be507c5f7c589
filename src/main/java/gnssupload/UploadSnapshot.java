package gnssupload;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What one GNSS batch report uploads: the last GPS fix with its receive time and tick, the batch
 * id, the satellite signals seen with the batch's times, and the measurement events collected.
 */
public final class UploadSnapshot {
    public AmapLocation gpsLocation;
    public long gpsTime;
    public long gpsTick;
    public String batchId;
    public List signals;
    public long firstTick;
    public long batchTime;
    public CopyOnWriteArrayList measurementEvents;
}
