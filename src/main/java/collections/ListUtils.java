package collections;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers that leave their input unchanged.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new list holding the list's elements followed by element. */
    public static ArrayList plus(List list, Object element) {
        ArrayList result = new ArrayList(list.size() + 1);
        result.addAll(list);
        result.add(element);
        return result;
    }
}
