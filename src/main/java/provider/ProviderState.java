package provider;

/** A location provider's switch state: active, the mode it runs in, and whether a start is pending. */
public class ProviderState {
    public volatile boolean active;
    public volatile boolean waiting;
    public volatile int mode;
}
