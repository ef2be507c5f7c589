package app.callback;

import app.map.SensorSnapshot;

public class SensorHolder {
    public SensorSnapshot snapshot;
}
