package app.retry;

import app.cloud.RetryScheduler;

public class RetryHolder {
    public static RetryScheduler scheduler;
}
