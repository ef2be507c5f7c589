package app.kickout;

import app.flow.DecodeState;
import kotlin.jvm.functions.Function0;
import parser.JsonName;
import parser.JsonSource;

/**
 * Makes, when first needed, the reader of a heap-dump instance's field bytes (kind 2).
 */
public class AccountListCallback implements Function0<Object> {
    public final int kind;
    public final JsonName node;
    public final JsonSource source;

    public AccountListCallback(int kind, JsonName node, JsonSource source) {
        this.kind = kind;
        this.node = node;
        this.source = source;
    }

    @Override
    public Object invoke() {
        return new DecodeState(node.data, source.format.idSize);
    }
}
