package upload;

public class RetryCallback {
}
