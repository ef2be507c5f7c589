package app.netpayload;

/**
 * A wifi access point of the netpayload model; mirrors app.payload.BlackListScrollListener.
 */
public class NetHeader {
    public long address;
    public int strength;
    public String name;
    public int channel;
    public int age;
    public byte flags;
}
