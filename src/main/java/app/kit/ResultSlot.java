package app.kit;

/** A result handed from a callback to whoever waits for it: value once done is set. */
public class ResultSlot {
    public volatile Object value;
    public volatile boolean done;
}
