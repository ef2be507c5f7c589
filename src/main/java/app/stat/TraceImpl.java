package app.stat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.tasks.TaskDecorator;

/**
 * The recorded state of one trace. Its methods run on the main thread (StatTracker posts them
 * there), so they need no locking. A trace keeps at most capacity stages and events (capacity
 * 0 or less: no limit); priority orders it among the children of its parent.
 */
public final class TraceImpl {
    public static final int STATE_INIT = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_STOPPED = 2;

    public final String name;
    public final TraceSession parent;
    public final int priority;
    public final int capacity;
    public final String topicSession;
    public final Trace trace;
    public boolean needUpload;
    public TaskDecorator decorator;
    public int state = STATE_INIT;
    public boolean success;

    public final LinkedHashMap<String, Long> stages = new LinkedHashMap<>();
    public final List<Object[]> events = new ArrayList<>();
    public final Map<String, Map> biz = new LinkedHashMap<>();
    public final Map<String, Map> bizAbTests = new LinkedHashMap<>();
    public final Map<String, Map> bizStages = new LinkedHashMap<>();
    public final Map<String, Object> properties = new LinkedHashMap<>();
    public final Map<String, Object> statistics = new LinkedHashMap<>();
    public final List<Object> children = new ArrayList<>();

    public TraceImpl(String name, TraceSession parent, int priority, int capacity) {
        this.name = name == null ? "" : name;
        this.parent = parent;
        this.priority = priority;
        this.capacity = capacity;
        this.topicSession = UUID.randomUUID().toString();
        this.trace = new Trace(this.name, false, true);
    }

    private boolean full(int size) {
        return capacity > 0 && size >= capacity;
    }

    public boolean isAlive() {
        return state == STATE_RUNNING;
    }

    public void begin() {
        if (state == STATE_INIT) {
            state = STATE_RUNNING;
            stage("procedureStartTime", System.currentTimeMillis());
            if (parent instanceof TraceNode) {
                ((TraceNode) parent).addChildImpl(this);
            }
            if (decorator != null) {
                decorator.onBegin(this);
            }
        }
    }

    public void end(boolean success) {
        if (state == STATE_RUNNING) {
            stage("procedureEndTime", System.currentTimeMillis());
            this.success = success;
            state = STATE_STOPPED;
            if (parent instanceof TraceNode) {
                ((TraceNode) parent).addChildTrace(trace);
            }
            if (decorator != null) {
                decorator.onEnd(this);
            }
        }
    }

    public void stage(String stage, long timeMillis) {
        if (isAlive() && stage != null && !full(stages.size())) {
            stages.put(stage, timeMillis);
        }
    }

    /**
     * kind 0 event, 1 business data, 2 business A/B test, 3 business stage.
     */
    public void addMap(int kind, String key, Map attributes) {
        if (!isAlive() || key == null) {
            return;
        }
        switch (kind) {
            case 0:
                if (!full(events.size())) {
                    events.add(new Object[]{key, System.currentTimeMillis(), attributes});
                }
                break;
            case 1:
                biz.put(key, attributes);
                break;
            case 2:
                bizAbTests.put(key, attributes);
                break;
            default:
                bizStages.put(key, attributes);
                break;
        }
    }

    /**
     * kind 0 property, 1 statistic.
     */
    public void addValue(int kind, String key, Object value) {
        if (!isAlive() || key == null) {
            return;
        }
        if (kind == 0) {
            properties.put(key, value);
        } else {
            statistics.put(key, value);
        }
    }

    public void addChildHandle(TraceHandle handle) {
        if (handle != null) {
            children.add(handle);
        }
    }

    public void addChildImpl(TraceImpl child) {
        if (child != null) {
            children.add(child);
        }
    }

    public void addChildTrace(Trace child) {
        if (child != null) {
            trace.mergeChild(child);
        }
    }
}
