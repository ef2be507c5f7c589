package app.collections;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/**
 * Iterable helpers.
 */
public final class Iterables {
    private Iterables() {
    }

    public static Sequence toSequence(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }
}
