package app.foreground;

import plugin.ModuleConfig;

/**
 * What the network monitor is started with: the monitoring settings plus the API key, the request
 * options, the console endpoint and region, the channel and version to report when the monitor
 * has none, whether URLs are filtered, how many log batches the log store keeps on disk (50, as
 * CacheManager sets, unless the console gives another) and the console token.
 */
public final class CrashReportConfig extends ModuleConfig {
    public String apiKey;
    public Object options;
    public String endpoint;
    public String region;
    public String defaultChannel;
    public String defaultVersion;
    public boolean mode;
    public int maxStoredBatches = 50;
    public String token;
}
