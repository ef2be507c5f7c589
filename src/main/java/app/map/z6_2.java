package app.map;

/** A search route answered around a point (reverse geocode, nearby search). */
public class z6_2 extends l6_2 {
    public z6_2(String path) {
        super(path);
    }
}
