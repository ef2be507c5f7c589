package app.bridge;

/**
 * A service started on its own worker thread: handler its handler, readyLock the lock the starter
 * waits on, worker the worker bound to the looper, config its config, taskHub the hub running task,
 * registration its registration.
 */
public class LooperService {
    public final Object readyLock = new Object();
    public volatile Object handler;
    public Object worker;
    public Object config;
    public Object taskHub;
    public Runnable task;
    public Object registration;
}
