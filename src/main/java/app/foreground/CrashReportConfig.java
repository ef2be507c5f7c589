package app.foreground;

import plugin.ModuleConfig;

/**
 * What the network monitor is started with: the monitoring settings plus the API key, the request
 * options, the console endpoint and region, the channel and version to report when the monitor
 * has none, whether URLs are filtered, the sample rate and the console token.
 */
public final class CrashReportConfig extends ModuleConfig {
    public String apiKey;
    public Object options;
    public String endpoint;
    public String region;
    public String defaultChannel;
    public String defaultVersion;
    public boolean mode;
    public int sampleRate;
    public String token;
}
