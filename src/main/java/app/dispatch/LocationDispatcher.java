package app.dispatch;

public class LocationDispatcher {
}
