package app.sensor;

public class RotationDetector {
}
