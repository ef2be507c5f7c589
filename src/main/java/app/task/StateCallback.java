package app.task;

/**
 * Told when the device status a holder keeps changes (kind 3: the location thread's status holder,
 * an EditTextHolder); counts the changes it was told of.
 */
public class StateCallback implements Runnable {
    public final int kind;
    public final Object owner;
    public volatile int changes;

    public StateCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        changes++;
    }
}
