package app.model;

/**
 * Boxed fields default to null, so unboxing timestamp or priority can throw.
 */
public final class ChunkInfo {
    public Long timestamp;
    public String name;
    public String path;
    public Integer priority;
    /** The log appender a cloud log feature names, its file suffix, days kept and end time (ms). */
    public String appenderName;
    public String suffix;
    public Integer maxHistory;
    public Long endTime;
}
