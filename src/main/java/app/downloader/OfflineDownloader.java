package app.downloader;

import app.tasks.ServiceHandle;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class OfflineDownloader {
    public Object flags;
    public Object handler;
    public ReentrantReadWriteLock lock;
    public Object manager;
    public Object peakTimes;
    public Object randomTime;
    public Object readyLock;
    public ServiceHandle serviceHandle;
    public Object workerHandler;
}
