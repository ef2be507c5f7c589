package requests;

/** The body of a request handed to a background sender (BackgroundTask 7). */
public class RequestPayload {
    public Object body;

    public RequestPayload(Object body) {
        this.body = body;
    }
}
