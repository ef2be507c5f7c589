package app.collection;

import app.common.MultiTypeHandler;
import app.collect.DataCollector;
import app.download.ActionDispatcher;
import com.amap.location.support.bean.location.AmapLocation;

import app.holder.EditTextHolder;
import app.location3.CollectionSettings;
import app.map.TaggedWrapper;
import looper.LooperHolder;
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
    /** The collection thread's looper, set once the thread is ready. */
    public LooperHolder looper;
    public CollectionSettings settings;
    public final Object lock = new Object();
    /** Takes the manager's commands on the collection thread; a start asked for earlier waits in pendingStart. */
    public MultiTypeHandler dispatcher;
    public boolean pendingStart;
    public volatile boolean ready;
    public ActionDispatcher hotAreaManager;
    public TaggedWrapper wrapper;
    public DataCollector collector;

    /** The collection thread is up: commands may be handled from now on. */
    public static void onLooperReady(CollectionManager manager) {
        manager.ready = true;
    }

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
