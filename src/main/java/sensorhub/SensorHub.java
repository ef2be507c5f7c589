package sensorhub;

public class SensorHub {
}
