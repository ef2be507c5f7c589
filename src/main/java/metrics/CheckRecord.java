package metrics;

import app.response.Result;

public class CheckRecord {
    public Object connect;
    public Object error;
    public String mode;
    public Object resolved;
    public Result result;
}
