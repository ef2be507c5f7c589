package packet;

/**
 * One encoded record of the location track, with its record type.
 */
public class TrackPacket {
    public final int type;
    /** The encoded record; replaced by its compressed, encrypted form before it is queued. */
    public byte[] payload;

    public TrackPacket(int type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }
}
