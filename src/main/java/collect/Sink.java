package collect;

import java.util.Arrays;

/** A growing set of long ids (duplicates are kept once). */
public class Sink {
    private long[] values = new long[16];
    private int size;

    public void add(long value) {
        if (contains(value)) {
            return;
        }
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public boolean contains(long value) {
        for (int i = 0; i < size; i++) {
            if (values[i] == value) {
                return true;
            }
        }
        return false;
    }

    public int size() {
        return size;
    }
}
