package query;

import request.QueryRequest;

/**
 * Answers queries: query may serve from a cache, queryDirect always asks the service,
 * queryAsync hands the answer to a callback, prepare readies the service for a request.
 */
public interface QueryService {
    QueryResult query(QueryRequest request);

    QueryResult queryDirect(QueryRequest request);

    void queryAsync(QueryRequest request, QueryResultCallback callback);

    void prepare(QueryRequest request);
}
