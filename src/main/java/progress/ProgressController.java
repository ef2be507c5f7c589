package progress;

import java.util.ArrayList;
import java.util.List;

/** Shows progress events as they are handled and keeps a log of the events it was told about. */
public class ProgressController {
    public final EventLog eventLog = new EventLog();
    public volatile ProgressEvent current;

    public void handle(ProgressEvent event) {
        current = event;
        eventLog.record(event);
    }

    /** Events in the order recorded. */
    public static class EventLog {
        public final List<ProgressEvent> events = new ArrayList<>();

        public synchronized void record(ProgressEvent event) {
            if (event != null) {
                events.add(event);
            }
        }
    }
}
