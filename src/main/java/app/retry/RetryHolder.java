package app.retry;

import cloud.CloudUpdater;

public class RetryHolder {
    public static CloudUpdater scheduler;
}
