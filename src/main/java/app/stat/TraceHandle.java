package app.stat;

import java.util.Map;

/**
 * A trace of one procedure (a page load, a request …): its stages, events, business data,
 * properties and statistics. Every call returns the handle for chaining.
 */
public interface TraceHandle {
    TraceHandle stage(String stage, long timeMillis);

    TraceHandle event(String event, Map attributes);

    TraceHandle addBiz(String bizType, Map attributes);

    TraceHandle addBizAbTest(String name, Map props);

    TraceHandle addBizStage(String stage, Map props);

    TraceHandle addProperty(String key, Object value);

    TraceHandle addStatistic(String name, Object number);

    TraceHandle setNeedUpload(boolean need);

    TraceHandle begin();

    TraceHandle end();

    TraceHandle end(boolean success);
}
