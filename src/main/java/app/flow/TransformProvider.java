package app.flow;

import app.channels.TransformParams;
import app.coroutines.CoroutineContext;

/** Makes the transform of a flow for a context and buffer capacity. */
public interface TransformProvider {
    Transformer createTransform(CoroutineContext context, int capacity, TransformParams params);
}
