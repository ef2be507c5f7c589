package app.settings;

public class SettingsStore {
}
