package policy;

/** The value a scheduled job produced. */
public class PolicyResult {
    public final Object value;

    public PolicyResult(Object value) {
        this.value = value;
    }
}
