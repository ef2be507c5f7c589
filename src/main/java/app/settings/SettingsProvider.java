package app.settings;

/**
 * The location service's settings source, told apart by kind.
 */
public class SettingsProvider {
    public final int kind;

    public SettingsProvider(int kind) {
        this.kind = kind;
    }
}
