package app.map;

/**
 * The channel the location client's logs are filed under (sinkKey; "" until the client sets it).
 */
public final class LogChannel {
    public static volatile String sinkKey = "";

    private LogChannel() {
    }
}
