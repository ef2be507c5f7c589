package app.callback;

import app.map.SensorSnapshot;

public class BlackListScrollListener {
    public Object handler;
    public static BlackListScrollListener provider;
    public SensorSnapshot sensorSnapshot;
}
