package app.map;

/**
 * Receives a log line of the map SDK: its type (0 info, other values error), tag and text.
 */
public interface LogSink {
    void log(int type, String tag, String message);
}
