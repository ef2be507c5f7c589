package responses;

/**
 * Answer to a remote-debug request.
 */
public class Response {
}
