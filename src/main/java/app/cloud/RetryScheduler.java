package app.cloud;

public class RetryScheduler {
    public Object handle;
    public boolean started;
    public Object task;
}
