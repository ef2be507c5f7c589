package app.task;

public class TaskRunnable {
}
