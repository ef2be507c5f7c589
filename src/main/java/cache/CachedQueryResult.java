package cache;

import query.QueryResult;

/**
 * A successful QueryResult kept by QueryCache, with the time it was stored.
 */
public class CachedQueryResult extends QueryResult {
    public final QueryResult result;
    public final long cachedAt;

    public CachedQueryResult(QueryResult result, long cachedAt) {
        super(result.errorCode);
        this.result = result;
        this.cachedAt = cachedAt;
    }
}
