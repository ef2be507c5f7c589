package app.flow;

/**
 * A callback a ResultMapper maps timeline values for.
 */
public interface BaseCallback {
}
