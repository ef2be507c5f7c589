package task;

public class DispatchRunnable {
}
