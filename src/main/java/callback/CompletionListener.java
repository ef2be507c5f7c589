package callback;

/** Told when a step (a list reload, an account change) has finished. */
public interface CompletionListener {
    void onComplete();
}
