package modelv2;

import java.io.IOException;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * A point of the answer: latitude and longitude in millionths of a degree, and its precision. Encoded as a protocol-buffer message; fields are numbered in declaration order.
 */
public class V2Point extends ProtoMessage {
    public long lat;
    public long lng;
    public int precision;

    @Override
    public void writeTo(ProtoWriter w) {
        if (lat != 0L) {
            w.writeTag(1, 0);
            w.writeRawVarint64(lat);
        }
        if (lng != 0L) {
            w.writeTag(2, 0);
            w.writeRawVarint64(lng);
        }
        if (precision != 0) {
            w.writeInt32(3, precision);
        }
    }

    @Override
    public boolean tryMergeField(int tag, ProtoReader r) throws IOException {
        switch (tag >>> 3) {
            case 1:
                lat = r.readRawVarint64();
                return true;
            case 2:
                lng = r.readRawVarint64();
                return true;
            case 3:
                precision = r.readRawVarint32();
                return true;
            default:
                return false;
        }
    }
}
