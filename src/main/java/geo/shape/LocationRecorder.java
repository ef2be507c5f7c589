package geo.shape;

public class LocationRecorder {
}
