package app.upload.metrics;

/** One HTTP request of an upload: where it went, its bytes, and whether it looked hijacked. */
public class UploadRequestInfo {
    public String host;
    public long bytesSent;
    public String hijacking;
}
