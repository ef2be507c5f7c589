package callback;

/**
 * Serves as both Action and ValueCallback. call and accept ignore their input, and id changes no
 * behaviour.
 */
public final class NoopAction implements Action, ValueCallback {
    public final int id;

    public NoopAction(int id) {
        this.id = id;
    }

    @Override
    public final void call() {
        int id = this.id;
    }

    @Override
    public void accept(Object t) {
    }

    private final void onStart() {
    }

    private final void onStop() {
    }
}
