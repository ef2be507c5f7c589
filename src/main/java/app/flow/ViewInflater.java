package app.flow;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ViewInflater {
    public boolean active;
    public boolean enabled;
    public Object handler;
    public Object listener;
    public ReentrantReadWriteLock lock;
    public ArrayList samples;
    public Object scheduler;
    public Object sensorThread;
    public boolean started;
    public Object task;
}
