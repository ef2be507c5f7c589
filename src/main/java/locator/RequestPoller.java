package locator;

import app.common.MultiTypeHandler;

import java.util.ArrayDeque;

/**
 * Takes the fetcher's queued requests one at a time: pollTask, run on handler, sends the next one;
 * once stopped it takes no more.
 */
public class RequestPoller {
    public final ArrayDeque<Object> queue = new ArrayDeque<>();
    public MultiTypeHandler handler;
    public Runnable pollTask;
    public boolean stopped;
}
