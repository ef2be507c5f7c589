/*
 * Predicate over elements, used by SnapshotVector to stop a scan.
 */
package app.support;

public interface ItemFilter<T> {
    boolean matches(T element);
}
