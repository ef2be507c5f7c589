package app.tracking;

public class RequestTracker {
}
