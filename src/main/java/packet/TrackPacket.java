package packet;

public class TrackPacket {
}
