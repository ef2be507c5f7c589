package query;

/**
 * Answer to a QueryRequest; errorCode 0 means the query succeeded.
 */
public class QueryResult {
    public int errorCode;

    public QueryResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
