package tasks;

import query.QueryService;

/**
 * A registered query service.
 */
public class QueryServiceTask {
    public final QueryService service;

    public QueryServiceTask(QueryService service) {
        this.service = service;
    }
}
