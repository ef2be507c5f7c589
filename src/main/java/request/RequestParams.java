package request;

import android.content.Context;

/**
 * Parameters sent with requests: the shared HttpManager's common parameters (none are set in
 * this app) and, for the log uploader, the application context, the uploading app's identity
 * fields, the upload config and whether uploading is enabled.
 */
public final class RequestParams {
    public Context context;
    public String sideView;
    public String preferences;
    public String triggerView;
    public String headerView;
    public String titleView;
    public String config;
    public String footerView;
    public Boolean enabled;
}
