/*
 * Shares one static thread pool with an unbounded queue, whose idle threads end after 60 seconds.
 */
package map.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {
    public static final ThreadPoolExecutor THREAD_POOL = new ThreadPoolExecutor(0, 4, 60, TimeUnit.SECONDS, new LinkedBlockingQueue());
    public int maxTasks = 10;
}
