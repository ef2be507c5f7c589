package coroutines;

/** A suspended step that continues with the value it was waiting for. */
public interface Resumable {
    void resume(Object value);
}
