package app.settings;

public class Settings {
    public static SettingsData current;
}
