package listeners;

/**
 * Start and finish hooks of a run, each given the listener to tell.
 */
public interface AuthStateListener {
    void start(BlackListScrollListener listener);

    void finish(BlackListScrollListener listener);
}
