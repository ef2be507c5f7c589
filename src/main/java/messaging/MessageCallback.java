package messaging;

/** A handler message by its parts. */
public interface MessageCallback {
    void onMessage(int what, int arg1, int arg2, Object obj);
}
