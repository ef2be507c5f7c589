package hprof;

/**
 * A value held by a field of a heap object.
 */
public abstract class HeapValue {
}
