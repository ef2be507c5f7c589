package app.stat;

import java.util.Map;

/**
 * A trace that has an identity (topicSession) and a life: it is alive between begin() and end().
 * DEFAULT records nothing and is never alive.
 */
public interface TraceSession extends TraceHandle {
    TraceSession DEFAULT = new None();

    boolean isAlive();

    String topicSession();

    /**
     * The trace used where none is wanted.
     */
    final class None implements TraceSession {
        @Override
        public boolean isAlive() {
            return false;
        }

        @Override
        public String topicSession() {
            return "";
        }

        @Override
        public TraceHandle stage(String stage, long timeMillis) {
            return this;
        }

        @Override
        public TraceHandle event(String event, Map attributes) {
            return this;
        }

        @Override
        public TraceHandle addBiz(String bizType, Map attributes) {
            return this;
        }

        @Override
        public TraceHandle addBizAbTest(String name, Map props) {
            return this;
        }

        @Override
        public TraceHandle addBizStage(String stage, Map props) {
            return this;
        }

        @Override
        public TraceHandle addProperty(String key, Object value) {
            return this;
        }

        @Override
        public TraceHandle addStatistic(String name, Object number) {
            return this;
        }

        @Override
        public TraceHandle setNeedUpload(boolean need) {
            return this;
        }

        @Override
        public TraceHandle begin() {
            return this;
        }

        @Override
        public TraceHandle end() {
            return this;
        }

        @Override
        public TraceHandle end(boolean success) {
            return this;
        }
    }
}
