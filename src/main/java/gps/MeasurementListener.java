package gps;

public class MeasurementListener {
}
