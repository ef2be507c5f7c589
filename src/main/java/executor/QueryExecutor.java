package executor;

import android.content.Context;

import java.util.HashMap;

import query.QueryResult;
import registry.Registry;
import request.QueryRequest;
import tasks.QueryServiceTask;

/**
 * Runs a query on the service registered in Registry, one executor per application context.
 * With no service registered the result carries ERROR_NO_SERVICE.
 */
public class QueryExecutor {
    public static final int ERROR_NO_SERVICE = -1;
    public static final HashMap<Context, QueryExecutor> instances = new HashMap<>();

    public final Context context;

    public QueryExecutor(Context context) {
        this.context = context;
    }

    public static synchronized QueryExecutor getInstance(Context context) {
        Context key = context != null && context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        QueryExecutor executor = instances.get(key);
        if (executor == null) {
            executor = new QueryExecutor(key);
            instances.put(key, executor);
        }
        return executor;
    }

    public QueryResult query(QueryRequest request) {
        QueryServiceTask task = Registry.instance.first();
        if (task == null) {
            return new QueryResult(ERROR_NO_SERVICE);
        }
        return task.service.queryDirect(request);
    }
}
