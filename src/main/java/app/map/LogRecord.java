package app.map;

/**
 * One log line handed to the LogDispatcher: level (1 info, 2 error), tag and text.
 */
public final class LogRecord {
    public final int level;
    public final String tag;
    public final String message;
    public final long time = System.currentTimeMillis();

    public LogRecord(int level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
