package app.runtime;

import java.util.Map;

import app.flow.StatsUtil;
import kotlin.jvm.functions.Function1;
import listfilter.PassItem;
import parser.JsonValueNode;

/**
 * Keeps the references of an object array's elements worth following (kind 4): null elements (id
 * 0) and elements the lookup (entries by the array class's field names) leaves out are dropped.
 */
public class TransformOp implements Function1<Object, Object> {
    public final int kind;
    public final Map lookup;
    public final JsonValueNode node;

    public TransformOp(int kind, Map lookup, JsonValueNode node) {
        this.kind = kind;
        this.lookup = lookup;
        this.node = node;
    }

    @Override
    public Object invoke(Object value) {
        StatsUtil reference = (StatsUtil) value;
        if (reference.valueObjectId == 0L) {
            return null;
        }
        if (lookup.get(reference.lazyDetailsResolver.name) instanceof PassItem) {
            return null;
        }
        return reference;
    }
}
