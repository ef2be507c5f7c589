package upload;

import java.util.ArrayList;

public class RequestExecutor {
    public ArrayList metricsList;
    public int retryCount;
}
