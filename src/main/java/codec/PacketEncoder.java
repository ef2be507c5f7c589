package codec;

import builder.BufferBuilder;

public class PacketEncoder {
    public Object buffer;
    public BufferBuilder protoWriter;
}
