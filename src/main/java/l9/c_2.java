package l9;

/**
 * One entry of a decoder registry bucket: the data class the decoder takes (a) and the resource
 * class it gives (b).
 */
public final class c_2 {
    public Class<?> a;
    public Class<?> b;
}
