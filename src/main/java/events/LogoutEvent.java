package events;

/**
 * Posted on the default EventBus when the current account logs out (settings "log out", account
 * closed). It carries nothing: the event itself is the news.
 */
public class LogoutEvent {
}
