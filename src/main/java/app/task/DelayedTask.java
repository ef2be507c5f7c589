package app.task;

public class DelayedTask {
}
