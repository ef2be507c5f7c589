package retry;

public class RetryPolicy {
}
