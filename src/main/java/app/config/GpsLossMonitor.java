package app.config;

public class GpsLossMonitor {
    public Object checkTask;
    public Object handler;
    public int lossCount;
    public boolean running;
    public long startTime;
    public Object statusListener;
}
