package app.session;

import threads.WorkerThread;

public class ServiceSession {
    public Object config;
    public boolean connecting;
    public WorkerThread handler;
    public Object reconnected;
    public boolean retryable;
    public Object token;
}
