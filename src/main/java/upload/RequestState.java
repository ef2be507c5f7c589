package upload;

/** State of one upload request across retries: whether the old domain list is in use. */
public class RequestState {
    public final int kind;
    public boolean useOldDomains;
    public boolean userCancelled;

    public RequestState(int kind) {
        this.kind = kind;
    }
}
