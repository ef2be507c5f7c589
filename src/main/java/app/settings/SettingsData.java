package app.settings;

public class SettingsData {
    public int mode;
}
