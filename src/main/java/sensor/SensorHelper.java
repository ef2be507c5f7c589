package sensor;

public class SensorHelper {
}
