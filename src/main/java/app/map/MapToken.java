package app.map;

/**
 * Marks the map task a cache cleanup was started from.
 */
public class MapToken {
}
