package app.upload.state;

/**
 * The upload settings the upload paths read before a task starts; one per process.
 */
public final class Settings {
    public static final Settings INSTANCE = new Settings();

    private Settings() {
    }
}
