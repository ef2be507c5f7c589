package app.map;

public class UiSettingsHolder {
    public boolean scaleVisible;
    public boolean zoomVisible;
}
