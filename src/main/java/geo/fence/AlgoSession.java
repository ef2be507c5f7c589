package geo.fence;

import app.common.MultiTypeHandler;
import app.gnss.config.GnssListenerAdapter;
import download.ModelDownloader;
import looper.LooperHolder;

/**
 * One run of the 3D map-aided (3DMA) GNSS detection: the loader keeping the index of covered areas
 * current (fenceLoader) and the index (fenceIndex), the downloader of an area's model and whether
 * the native detector has it loaded, the looper and handler the session runs on and its listener,
 * the request it was made with, and its state: enabled to run, active inside a covered area,
 * ready once the detector can run, counter of epochs run.
 */
public class AlgoSession {
    public boolean active;
    public int counter;
    public boolean enabled;
    public FenceIndex fenceIndex;
    public ActivityClickListener fenceLoader;
    public MultiTypeHandler handler;
    public GnssListenerAdapter listener;
    public LooperHolder looper;
    public ModelDownloader modelDownloader;
    public boolean nativeLoaded;
    public boolean ready;
    public Request request;
    public int state;

    /** What the session was asked with: params is a BackPressCallback (its batch name). */
    public static class Request {
        public Object params;
    }
}
