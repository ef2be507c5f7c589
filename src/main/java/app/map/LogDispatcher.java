package app.map;

import android.content.Context;

import java.util.ArrayDeque;

/**
 * The location SDK's remote log collector, one per process. configure sets which kinds of log the
 * cloud switches allow (exceptions, general use, Wi-Fi, upload); dispatch keeps a record while the
 * collector is active and not idle, the most recent 500 at most, for the next upload.
 */
public final class LogDispatcher {
    private static volatile LogDispatcher instance;

    public Context context;
    public boolean exceptionEnabled;
    public boolean generalEnabled;
    public boolean wifiEnabled;
    public boolean uploadEnabled;
    public Object uploader;
    private volatile boolean active = true;
    private volatile boolean idle;
    private final ArrayDeque<LogRecord> records = new ArrayDeque<>();

    private LogDispatcher(Context context) {
        this.context = context;
    }

    public static LogDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (LogDispatcher.class) {
                if (instance == null) {
                    instance = new LogDispatcher(context);
                }
            }
        }
        return instance;
    }

    public void configure(boolean exception, boolean general, boolean wifi, boolean upload, Object uploader) {
        this.exceptionEnabled = exception;
        this.generalEnabled = general;
        this.wifiEnabled = wifi;
        this.uploadEnabled = upload;
        this.uploader = uploader;
    }

    public void dispatch(LogRecord record) {
        if (record == null || !active || idle) {
            return;
        }
        synchronized (records) {
            records.addLast(record);
            while (records.size() > 500) {
                records.removeFirst();
            }
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }
}
