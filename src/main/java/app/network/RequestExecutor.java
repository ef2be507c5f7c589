package app.network;

/**
 * Runs the location service's network requests.
 */
public class RequestExecutor {
}
