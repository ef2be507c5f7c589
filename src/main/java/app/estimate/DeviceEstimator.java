package app.estimate;

public class DeviceEstimator {
}
