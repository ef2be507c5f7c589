package app.model;

/**
 * Boxed fields default to null, so unboxing timestamp or priority can throw.
 */
public final class ChunkInfo {
    public Long timestamp;
    public String name;
    public String path;
    public Integer priority;
}
