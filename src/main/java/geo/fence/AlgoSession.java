package geo.fence;

import app.common.MultiTypeHandler;
import app.gnss.config.GnssListenerAdapter;
import download.ModelDownloader;

public class AlgoSession {
    public boolean active;
    public int counter;
    public boolean enabled;
    public Object fenceIndex;
    public Object fenceLoader;
    public MultiTypeHandler handler;
    public GnssListenerAdapter listener;
    public Object looper;
    public ModelDownloader modelDownloader;
    public boolean nativeLoaded;
    public boolean ready;
    public Object request;
    public int state;
}
