package app.text;

/**
 * The app's shared string table. AppContext reads it only so that this class is initialised before
 * the context lookup; no entry is read by the app's code.
 */
public abstract class StringTable {
    public static final String[] values = new String[0];
}
