package taskrecord;

/** A task whose start is reported to its dispatcher. */
public class TaskRecord {
    public final Dispatcher dispatcher;

    public TaskRecord(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Told when a task starts. */
    public interface Dispatcher {
        void taskStart(TaskRecord task);
    }
}
