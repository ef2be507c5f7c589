package app.collection;

import app.holder.EditTextHolder;
import app.location3.LocationUploader;
import app.signal.SignalSession;
import app.tasks.ServiceHandle;

public class CollectionManager {
    public EditTextHolder editHolder;
    public Object recorder;
    public ServiceHandle serviceHandle;
    public SignalSession signal;
    public Object sink;
    public Object tracker;
    public LocationUploader uploader;
    public EditTextHolder worker;
}
