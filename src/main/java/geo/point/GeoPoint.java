package geo.point;

public class GeoPoint {
}
