package app.appversion;

/** The app version and the component reporting it. */
public class App2ApplicationOnVersion {
    public String appVersion;
    public String component;
}
