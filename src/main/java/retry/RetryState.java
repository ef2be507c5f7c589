package retry;

public class RetryState {
}
