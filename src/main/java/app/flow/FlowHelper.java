package app.flow;

import app.coroutines.Continuation;
import app.flow.internal.CollectorSource;

/** A flow read through another one: collecting it collects its upstream into the same collector. */
public class FlowHelper {
    public final CollectorSource upstream;

    public FlowHelper(CollectorSource upstream) {
        this.upstream = upstream;
    }

    public static Object collectInternal(FlowHelper flow, FlowCollector collector, Continuation continuation) {
        return flow.upstream.collect(collector, continuation);
    }
}
