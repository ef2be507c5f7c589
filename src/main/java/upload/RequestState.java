package upload;

public class RequestState {
    public boolean useOldDomains;
    /** What the request does (e.g. "mkfile", "complete_part"), for its metrics. */
    public String requestType;
    /** Set when the user cancelled the upload; requests of the session end with -2. */
    public volatile boolean cancelled;
}
