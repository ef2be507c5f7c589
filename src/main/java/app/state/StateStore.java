package app.state;

/**
 * Holds the location service's runtime state.
 */
public class StateStore {
}
