package upload;

import app.dao.MultiBinder;

public class RequestContext {
    public MultiBinder binder;
    public int retryCount;
    public Object session;
    public Object statistics;
    public Object stats;
}
