package app.flow;

import app.channels.TransformParams;
import app.coroutines.CoroutineContext;

/**
 * The transform of a flow made for a coroutine context and buffer capacity: the flow it reads,
 * with the context, capacity and buffer parameters it was made for.
 */
public class TransformHelper implements Transformer {
    public final Object source;
    public final CoroutineContext context;
    public final int capacity;
    public final TransformParams params;

    public TransformHelper(Object source, CoroutineContext context, int capacity, TransformParams params) {
        this.source = source;
        this.context = context;
        this.capacity = capacity;
        this.params = params;
    }

    public static Transformer create(Object source, CoroutineContext context, int capacity, TransformParams params) {
        return new TransformHelper(source, context, capacity, params);
    }
}
