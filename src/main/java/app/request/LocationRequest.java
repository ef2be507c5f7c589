package app.request;

import app.location2.OriginalLocator;
import app.locationmain.RequestTask;
import app.signal.SignalHolder;

public class LocationRequest {
    public boolean enabled;
    public Object handler;
    public int lastType;
    public OriginalLocator locator;
    public RequestTask primaryTask;
    public boolean requested;
    public RequestTask secondaryTask;
    public SignalHolder signal;
    public Object signalHolder;
    public boolean started;
    public int state;
}
