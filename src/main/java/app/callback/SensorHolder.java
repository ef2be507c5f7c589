package app.callback;

public class SensorHolder {
    public Object snapshot;
}
