package app.kickout;

/**
 * Where an SVGA animation is cached: the default cache, or as a plain file.
 */
public enum SvgaSourceType {
    DEFAULT,
    FILE
}
