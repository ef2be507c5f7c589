package app.reset;

/**
 * Sets an item back to the state it had before any work was done on it.
 */
public interface ItemResetter {
    /**
     * true when the item must be dropped rather than kept.
     */
    boolean reset(Object item);
}
