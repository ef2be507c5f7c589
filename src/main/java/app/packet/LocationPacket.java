package app.packet;

public class LocationPacket {
    public Object payload;
}
