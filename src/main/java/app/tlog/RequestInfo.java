package app.tlog;

/** A remote-log command being answered: its id and the bytes to forward back, if any. */
public class RequestInfo {
    public String requestId;
    public String sessionId;
    public byte[] forward;
}
