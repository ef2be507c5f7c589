package app.engine;

/** Key of a cached resource. */
public interface ReferenceKey {
}
