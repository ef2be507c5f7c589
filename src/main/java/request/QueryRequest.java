package request;

/**
 * A query sent to a QueryService; requests that are equal share one cached result.
 */
public class QueryRequest {
}
