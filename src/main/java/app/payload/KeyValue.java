package app.payload;

/**
 * A scanned wifi network of the payload model.
 */
public class KeyValue {
    public long identifier;
    public byte[] name;
    public int strength;
    public int channel;
    public int frequency;
    public long timestamp;
    public String description;
    public int security;
    public int capability;
    public int width;
    public int age;
}
