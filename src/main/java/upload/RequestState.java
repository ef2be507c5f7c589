package upload;

public class RequestState {
    public boolean useOldDomains;
    /** Set when the user cancelled the upload; requests of the session end with -2. */
    public volatile boolean cancelled;
}
