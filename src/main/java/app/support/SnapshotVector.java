/*
 * Vector subclass that adds a locked early-exit scan and a copy trimmed to the current size. Both
 * work on Vector's inherited backing array and element count.
 */
package app.support;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public final class SnapshotVector<E> extends Vector<E> {

    public SnapshotVector() {
        super();
    }

    public SnapshotVector(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }

    // Visits the elements in order until the filter accepts one.
    public final synchronized void scanUntil(ItemFilter<? super E> filter) {
        // The backing array is read directly while holding the vector's lock, so synchronized
        // Vector methods cannot change it mid-scan. Slots past elementCount are ignored.
        Object[] snapshot = this.elementData;
        int count = this.elementCount;
        for (int i = 0; i < count; i++) {
            E elem = (E) snapshot[i];
            // The filter's answer only stops the loop; nothing is returned, so callers learn the
            // outcome through the filter itself.
            if (filter.matches(elem)) {
                break;
            }
        }
    }

    public final synchronized SnapshotVector<E> copy() {
        SnapshotVector<E> copy = new SnapshotVector<E>();
        // A backing array whose runtime type is not Object[] is copied as a plain Object[]. Both
        // branches give exactly elementCount slots: size 3 with capacity 10 yields a length-3
        // array. The copy therefore has no spare capacity, and its elements are shared, not
        // cloned.
        if (this.elementData.getClass() != Object[].class) {
            copy.elementData = Arrays.copyOf(this.elementData, this.elementCount, Object[].class);
            copy.elementCount = copy.elementData.length;
        } else {
            copy.elementData = Arrays.copyOf(this.elementData, this.elementCount);
            copy.elementCount = this.elementCount;
        }
        return copy;
    }

    @Override
    public final List<E> subList(int fromIndex, int toIndex) {
        // The result is a view of the given range, so changes to it are written through.
        return super.subList(fromIndex, toIndex);
    }
}
