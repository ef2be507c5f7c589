package app.map;

/**
 * One entry of a decoder registry bucket: the data class the decoder takes (dataClass) and the
 * resource class it gives (resourceClass).
 */
public final class DecoderEntry {
    public Class<?> dataClass;
    public Class<?> resourceClass;
}
