package flags;

/**
 * The per-account switches of the upload client (settings), from the per-account configuration.
 */
public class UserFlags {
    public static final UserFlags settings = new UserFlags();

    public volatile boolean offlineMode;
    public volatile boolean autoUpdate;
}
