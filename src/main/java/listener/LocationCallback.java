package listener;

public abstract class LocationCallback {
}
