/*
 * Pairs a name with a byte array; it has no behaviour of its own.
 */
package app.map;

public final class EncodedData {
    public String name;
    public byte[] data;
}
