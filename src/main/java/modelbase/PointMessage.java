package modelbase;

import java.io.IOException;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * A point of a location answer: latitude and longitude in millionths of a degree, and its precision. Encoded as a protocol-buffer message, fields numbered in declaration order; the
 * version-1 and version-2 models (modelv1, modelv2) share this layout.
 */
public class PointMessage extends ProtoMessage {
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
                this.lat = r.readRawVarint64();
                return true;
            case 2:
                this.lng = r.readRawVarint64();
                return true;
            case 3:
                this.precision = r.readRawVarint32();
                return true;
            default:
                return false;
        }
    }
}
