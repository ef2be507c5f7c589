package stat;

/** A statistics event, handed to its dispatcher on a background thread. */
public class StatEvent {
    public final Object dispatcher;

    public StatEvent(Object dispatcher) {
        this.dispatcher = dispatcher;
    }
}
