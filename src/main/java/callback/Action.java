package callback;

/** A parameterless action. */
public interface Action {
    void call();
}
