package executor;

public class ExecutorTracker {
    public static Object executors;
}
