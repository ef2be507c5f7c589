package app.payload;

/**
 * A wifi access point of the payload model: packed address, strength, name, channel, age and flags.
 */
public class BlackListScrollListener {
    public long address;
    public int strength;
    public String name;
    public int channel;
    public int age;
    public byte flags;
}
