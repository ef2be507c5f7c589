package app.locator;

import app.bridge.TypedCallback;

public class OfflineLocator {
    public TypedCallback callback;
    public Object downloader;
    public Object flags;
    public Object handler;
    public int state;
    public Object trainThread;
    /** The dispatcher on the training thread's looper, set once that thread is ready (CallbackHub kind 16: a MultiTypeHandler). */
    public Object trainHandler;
}
