package app.lifecycle;

/** Something that holds resources until released. */
public interface Disposable {
    void release();
}
