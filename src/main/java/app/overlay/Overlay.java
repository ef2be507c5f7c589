package app.overlay;

/**
 * Something drawn on the map (a marker, line, polygon ...) with its id.
 */
public class Overlay {
    public String id;

    public String getId() {
        return id;
    }
}
