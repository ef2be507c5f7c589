package app.map;

/** A search route answered around a point (reverse geocode, nearby search). */
public class PointSearchRoute extends SearchRoute {
    public PointSearchRoute(String path) {
        super(path);
    }
}
