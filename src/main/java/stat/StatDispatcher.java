package stat;

/** Sends statistics events on. */
public interface StatDispatcher {
    void dispatch(StatEvent event);
}
