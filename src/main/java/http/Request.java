package http;

/**
 * A request of the remote-debug channel.
 */
public class Request {
}
