package app.loader;

/** Data an upload sends: whether all of it is known yet, and its size in bytes. */
public abstract class DataSize {
    public final long totalSize;

    protected DataSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isReady() {
        return totalSize >= 0;
    }

    public long size() {
        return totalSize;
    }
}
