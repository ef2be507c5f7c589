package app.events;

/**
 * The location SDK's event listener slot (ContextUtils.listener); nothing calls it yet.
 */
public interface Listener {
}
