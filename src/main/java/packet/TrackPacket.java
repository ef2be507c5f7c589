package packet;

/**
 * One encoded record of the location track, with its record type.
 */
public class TrackPacket {
    public final int type;
    public final byte[] data;

    public TrackPacket(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
