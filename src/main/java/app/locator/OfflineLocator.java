package app.locator;

import app.bridge.TypedCallback;

public class OfflineLocator {
    public TypedCallback callback;
    public Object downloader;
    public Object flags;
    public Object handler;
    public int state;
    public Object trainThread;
}
