package app.request;

import android.content.Context;

/**
 * Parameters of the remote-log upload: the application context, its app key, the upload url,
 * whether sending is enabled, the channel the upload header names, and the values the log builder hands over under its own names.
 */
public final class RequestConfig {
    public Context context;
    public String appKey;
    public String url;
    public String channel;
    public Boolean enabled;
    public String sideView;
    public String preferences;
    public String triggerView;
    public String headerView;
    public String titleView;
    public String footerView;
}
