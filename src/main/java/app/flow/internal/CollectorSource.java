package app.flow.internal;

import app.coroutines.Continuation;
import app.flow.FlowCollector;

/** A flow that hands its values to a collector. */
public interface CollectorSource {
    Object collect(FlowCollector collector, Continuation continuation);
}
