package upload;

public class RequestState {
    public boolean useOldDomains;
}
