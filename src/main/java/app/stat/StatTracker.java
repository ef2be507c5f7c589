/*
 * Wraps a trace and turns each recording call into a small task object posted to the main thread.
 * Child-linking and state queries go straight to the wrapped trace on the calling thread. Every
 * recording call returns this tracker so calls can chain. Posted tasks run later, in the order
 * they were posted. setNeedUpload is the exception: it writes the wrapped trace at once and can
 * take effect before earlier-posted tasks run.
 */
package app.stat;

import java.util.Map;

import runtime.MainThread;
import runtime.TraceRuntime;
import task.StageTask;

public final class StatTracker implements TraceSession, TraceNode {

    public final TraceImpl delegate;

    public StatTracker(TraceImpl trace) {
        this.delegate = trace;
    }

    /**
     * The runnable is always posted to the main thread, even from the main thread, so it never
     * runs inside the caller.
     */
    public static void runOnMain(Runnable r) {
        // reading the runtime field makes sure its class is initialized
        TraceManager manager = TraceRuntime.manager;
        MainThread.instance.handler.post(r);
    }

    @Override
    public final boolean isAlive() {
        return delegate.isAlive();
    }

    @Override
    public final TraceHandle stage(String stage, long delayTimeMs) {
        runOnMain(new StageTask(StatTracker.this, stage, delayTimeMs));
        return this;
    }

    @Override
    public final TraceHandle event(final String event, final Map attributes) {
        // The last argument tells the four record calls apart: 0 here, 1 for addBiz, 2 for
        // addBizAbTest, 3 for addBizStage.
        runOnMain(new EventTask(StatTracker.this, event, attributes, 0));
        return this;
    }

    @Override
    public final TraceHandle addBiz(final String bizType, final Map attributes) {
        runOnMain(new EventTask(StatTracker.this, bizType, attributes, 1));
        return this;
    }

    @Override
    public final TraceHandle addBizAbTest(final String name, final Map props) {
        runOnMain(new EventTask(StatTracker.this, name, props, 2));
        return this;
    }

    @Override
    public final TraceHandle addBizStage(final String stage, final Map props) {
        runOnMain(new EventTask(StatTracker.this, stage, props, 3));
        return this;
    }

    @Override
    public final TraceHandle addProperty(final String key, final Object value) {
        // Property values use code 0 and statistics use code 1 in the same task type.
        runOnMain(new ValueTask(StatTracker.this, key, value, 0));
        return this;
    }

    @Override
    public final TraceHandle addStatistic(final String name, final Object number) {
        runOnMain(new ValueTask(StatTracker.this, name, number, 1));
        return this;
    }

    @Override
    public final TraceHandle setNeedUpload(boolean need) {
        // The flag is written on the calling thread, not posted.
        delegate.needUpload = need;
        return this;
    }

    @Override
    public final TraceHandle begin() {
        // Lifecycle codes: begin posts 1, end() and end(true) both post 2, and end(false) posts 0.
        runOnMain(new LifecycleTask(StatTracker.this, 1));
        return this;
    }
    @Override
    public final TraceHandle end() {
        runOnMain(new LifecycleTask(StatTracker.this, 2));
        return this;
    }

    @Override
    public final TraceHandle end(boolean success) {
        runOnMain(new LifecycleTask(StatTracker.this, success ? 2 : 0));
        return this;
    }

    @Override
    public final void addChildHandle(TraceHandle listener) {
        // Child linking is not posted, so it runs before any tasks still queued for this tracker.
        delegate.addChildHandle(listener);
    }

    @Override
    public final void addChildImpl(TraceImpl baseTrace) {
        delegate.addChildImpl(baseTrace);
    }

    @Override
    public final void addChildTrace(Trace trace) {
        delegate.addChildTrace(trace);
    }

    @Override
    public final String topicSession() {
        return delegate.topicSession;
    }
}
