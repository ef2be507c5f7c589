package app.foreground;

import android.app.Application;
import android.content.Context;

/**
 * What the network monitor is started with: the app and its context, the console's app id, key
 * and secret, the app version, channel and user nick, the API key, the request options, the data
 * types not to collect, the console endpoint and region, the channel and version to report when
 * the monitor has none, whether URLs are filtered, the sample rate and the console token.
 */
public final class CrashReportConfig {
    public Application application;
    public Context context;
    public String appId;
    public String appKey;
    public String appSecret;
    public String appVersion;
    public String channel;
    public String userNick;
    public String apiKey;
    public Object options;
    public Object noCollectionDataType;
    public String endpoint;
    public String region;
    public String defaultChannel;
    public String defaultVersion;
    public boolean mode;
    public int sampleRate;
    public String token;
}
