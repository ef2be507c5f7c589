package app.loader;

/** Data an upload sends: whether all of it is known yet, and its size in bytes. */
public interface DataSize {
    boolean isReady();

    long size();
}
