package app.prefs;

public class PrefsFactory {
}
