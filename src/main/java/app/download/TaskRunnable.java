package app.download;

public class TaskRunnable {
    public Object command;
    public Object lock;
}
