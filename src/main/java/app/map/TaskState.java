/*
 * Holds a request's URL, tag and priority, fixed at construction, plus an AtomicInteger attempt
 * counter starting at 0 that threads can update without locking.
 */
package app.map;

import java.util.concurrent.atomic.AtomicInteger;

public final class TaskState {
    public final String url;
    public final String tag;
    public final int priority;
    public final AtomicInteger attempts;

    public TaskState(int priority, String url, String tag) {
        this.url = url;
        this.tag = tag;
        this.priority = priority;
        this.attempts = new AtomicInteger(0);
    }
}
