package app.leak;

/** The object the leak rules are described for. */
public class LeakContext {
    public final Object owner;

    public LeakContext(Object owner) {
        this.owner = owner;
    }
}
