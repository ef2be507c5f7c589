package mapctl;

/**
 * Ties a map view to its render engine (a GLMapEngine).
 */
public class MapController {
    public Object engine;
}
