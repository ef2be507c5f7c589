package app.map;

/** Which parts of the search service a caller may use; all on unless switched off. */
public class AppSettings {
    public boolean searchEnabled = true;
    public boolean geocodeEnabled = true;

    public static AppSettings create() {
        return new AppSettings();
    }
}
