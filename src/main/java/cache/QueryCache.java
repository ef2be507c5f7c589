package cache;

import java.util.LinkedHashMap;
import java.util.Map;

import query.QueryResult;
import request.QueryRequest;

/**
 * Remembers the latest results of the most recent requests, evicting the least recently used one
 * beyond MAX_ENTRIES. While enabled is false, callers neither read nor fill it.
 */
public class QueryCache {
    public static final int MAX_ENTRIES = 64;

    public boolean enabled = true;

    public final LinkedHashMap<QueryRequest, CachedQueryResult> entries =
            new LinkedHashMap<QueryRequest, CachedQueryResult>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<QueryRequest, CachedQueryResult> eldest) {
                    return size() > MAX_ENTRIES;
                }
            };

    public synchronized CachedQueryResult get(QueryRequest request) {
        return entries.get(request);
    }

    public synchronized void put(QueryResult result, QueryRequest request) {
        if (result == null || request == null) {
            return;
        }
        entries.put(request, result instanceof CachedQueryResult ? (CachedQueryResult) result
                : new CachedQueryResult(result, System.currentTimeMillis()));
    }
}
