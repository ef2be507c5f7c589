package request;

/** How to send it: timeouts in seconds and whether the caller wants the raw body kept. */
public class RequestOptions {
    public int connectTimeout = 10;
    public int readTimeout = 30;
    public int writeTimeout = 30;
    public boolean keepBody;
}
