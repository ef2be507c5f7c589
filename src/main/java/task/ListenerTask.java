package task;

public class ListenerTask {
    public Object handler;
    public boolean started;
}
