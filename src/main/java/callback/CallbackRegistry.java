package callback;

/** The location-provider callbacks' shared state (0 once removed from the main provider). */
public final class CallbackRegistry {
    public static final CallbackRegistry instance = new CallbackRegistry();

    public volatile int state;

    private CallbackRegistry() {
    }

    public void setState(int state) {
        this.state = state;
    }
}
