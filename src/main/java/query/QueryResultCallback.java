package query;

import request.QueryRequest;

/**
 * Told the result of an asynchronous query together with its request.
 */
public interface QueryResultCallback {
    void onResult(QueryResult result, QueryRequest request);
}
