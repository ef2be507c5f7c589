package plugin;

import android.app.Application;
import android.content.Context;

/**
 * The settings every monitoring component is started with: the app and its context, the
 * monitoring console's app id, key and secret, the app version, channel and user nick, the log
 * file size limit (MB) and the data types not to collect.
 */
public class ModuleConfig {
    public Application application;
    public Context context;
    public String appId;
    public String appKey;
    public String appSecret;
    public String appVersion;
    public String channel;
    public String userNick;
    public long logFileMaxSize;
    public Object noCollectionDataType;
}
