package map;

/**
 * The scheme a location request is sent over.
 */
public enum Protocol {
    HTTP,
    HTTPS
}
