package dispatch;

/**
 * Hands the answer of an upload-service request to its receiver (kind 26: the per-account
 * configuration, received by target).
 */
public class EventDispatcher {
    public final int kind;
    public final Object target;

    public EventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
