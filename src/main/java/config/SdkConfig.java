package config;

/**
 * Settings of the remote-log message channel the face-verification bridge posts to: the app id it
 * signs with and whether plain http is used instead of https.
 */
public final class SdkConfig {
    public static final SdkConfig config = new SdkConfig();

    public String appId;
    public Boolean useHttp = Boolean.FALSE;
}
