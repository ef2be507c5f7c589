package app.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Lazy sequence helpers: mapAll maps every element, combine maps and drops the nulls.
 */
public final class Flows {
    private Flows() {
    }

    public static Sequence mapAll(Sequence sequence, Function1 mapper) {
        return SequencesKt.map(sequence, mapper);
    }

    public static Sequence combine(Sequence sequence, Function1 mapper) {
        return SequencesKt.mapNotNull(sequence, mapper);
    }
}
