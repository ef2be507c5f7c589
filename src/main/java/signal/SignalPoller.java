package signal;

/** Reads the current signal values once. */
public interface SignalPoller {
    void poll();
}
