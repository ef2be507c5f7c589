package upload;

/** State of one upload request across retries: whether the old domain list is in use. */
public class RequestState {
    public final int kind;
    public boolean useOldDomains;
    /** What the request does (e.g. "mkfile", "complete_part"), for its metrics. */
    public String requestType;
    /** Set when the user cancelled the upload; requests of the session end with -2. */
    public volatile boolean cancelled;

    public RequestState() {
        this(0);
    }

    public RequestState(int kind) {
        this.kind = kind;
    }
}
