package app.flow;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Drops the field name from a (field name, reference) pair once the references are sorted by name.
 */
public final class FieldMapper implements Function1<Pair<String, StatsUtil>, StatsUtil> {
    public static final FieldMapper INSTANCE = new FieldMapper();

    private FieldMapper() {
    }

    @Override
    public StatsUtil invoke(Pair<String, StatsUtil> entry) {
        return entry.getSecond();
    }
}
