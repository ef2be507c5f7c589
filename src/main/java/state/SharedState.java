package state;

/**
 * State MapUtils shares between its users.
 */
public final class SharedState {
}
