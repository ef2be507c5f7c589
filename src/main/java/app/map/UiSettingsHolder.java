package app.map;

/** UI settings of one map: the map they apply to and which controls are shown. */
public class UiSettingsHolder {
    public LocationClientCore map;
    public boolean scaleVisible;
    public boolean zoomVisible;
}
