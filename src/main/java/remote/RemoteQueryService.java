package remote;

import android.content.Context;

import query.QueryResult;
import request.QueryRequest;

/**
 * A query service reached over the network; implementations send the request and parse the
 * answer.
 */
public abstract class RemoteQueryService {
    public Context context;

    public abstract QueryResult query(QueryRequest request);

    public abstract QueryResult queryDirect(QueryRequest request);
}
