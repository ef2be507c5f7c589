package listener;

/** Told the result of a finished background task. */
public interface CompletionListener {
    void onSuccess(Object result);
}
