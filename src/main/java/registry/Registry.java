package registry;

import java.util.ArrayList;
import java.util.List;

import constants.Constants;
import tasks.QueryServiceTask;

/**
 * Process-wide list of the query services in use, each with the configuration it was registered
 * under.
 */
public class Registry {
    public static final Registry instance = new Registry();

    public final List<QueryServiceTask> tasks = new ArrayList<>();
    public final List<Constants> configs = new ArrayList<>();

    public synchronized void register(QueryServiceTask task, Constants config) {
        tasks.add(task);
        configs.add(config);
    }

    /** The service registered first, or null while none is. */
    public synchronized QueryServiceTask first() {
        return tasks.isEmpty() ? null : tasks.get(0);
    }
}
