package app.config;

/**
 * The indoor/outdoor discerner in use, where the location modules find it.
 */
public final class JumpHistory {
    public static final JumpHistory instance = new JumpHistory();

    public volatile IodListener listener;

    public static JumpHistory getInstance() {
        return instance;
    }
}
