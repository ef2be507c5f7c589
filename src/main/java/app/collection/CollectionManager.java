package app.collection;

import com.amap.location.support.bean.location.AmapLocation;

import app.holder.EditTextHolder;
import app.location3.LocationUploader;
import app.signal.SignalSession;
import app.tasks.ServiceHandle;
import app.util2.CommonUtils;
import location.LocationRecorder;
import location.LocationSnapshot;

public class CollectionManager {
    public EditTextHolder editHolder;
    public LocationRecorder recorder;
    public ServiceHandle serviceHandle;
    public SignalSession signal;
    public PacketSink sink;
    public Object tracker;
    public LocationUploader uploader;
    public EditTextHolder worker;

    /** Verbose collection: the fix is written to the log. */
    public void record(AmapLocation location) {
        CommonUtils.logInfo("CollectionManager", "loc:" + location);
    }

    /**
     * Hands a snapshot to the running signal session; false (the caller then records the fix as
     * a track packet) when there is no snapshot or no session running.
     */
    public boolean process(LocationSnapshot snapshot) {
        SignalSession session = signal;
        return snapshot != null && session != null && session.running;
    }
}
