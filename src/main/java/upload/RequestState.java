package upload;

public class RequestState {
    public boolean useOldDomains;
    /** What the request does (e.g. "mkfile", "complete_part"), for its metrics. */
    public String requestType;
}
