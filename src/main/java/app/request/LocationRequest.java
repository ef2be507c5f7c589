package app.request;

import app.common.MultiTypeHandler;
import app.location2.OriginalLocator;
import app.locationmain.RequestTask;
import app.location.signal.SignalListener;

public class LocationRequest {
    public boolean enabled;
    public MultiTypeHandler handler;
    public int lastType;
    public OriginalLocator locator;
    public RequestTask primaryTask;
    public boolean requested;
    public RequestTask secondaryTask;
    public SignalListener signal;
    public SignalListener signalHolder;
    public boolean started;
    public int state;
}
