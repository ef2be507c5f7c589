package app.time;

/**
 * The location service's clock.
 */
public class TimeSource {
}
