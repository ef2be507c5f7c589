package app.schema;

import app.flow.ApiResponseCallback;
import app.flow.StatsUtil;
import kotlin.jvm.functions.Function1;
import parser.JsonValueNode;

/**
 * Makes the reference of an object array's element (kind 1) from the element's id.
 */
public class NodeMapper implements Function1<Object, Object> {
    public final JsonValueNode node;
    public final int kind;

    public NodeMapper(JsonValueNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object id) {
        return new StatsUtil((Long) id, false, new ApiResponseCallback(node.getName(), 0L, null, kind));
    }
}
