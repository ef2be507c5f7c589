/*
 * Holds one shared NoopAction for use as an empty callback.
 */
package callback;

public abstract class Callbacks {
    public static final NoopAction NOOP = new NoopAction(0);
}
