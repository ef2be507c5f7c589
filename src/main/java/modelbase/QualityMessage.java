package modelbase;

import java.io.IOException;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * How good a location answer is: accuracy and radius in metres, confidence, the source of the fix and extra text. Encoded as a protocol-buffer message, fields numbered in declaration order; the
 * version-1 and version-2 models (modelv1, modelv2) share this layout.
 */
public class QualityMessage extends ProtoMessage {
    public int accuracy;
    public int confidence;
    public int source;
    public int radius;
    public String extra = "";

    @Override
    public void writeTo(ProtoWriter w) {
        if (accuracy != 0) {
            w.writeInt32(1, accuracy);
        }
        if (confidence != 0) {
            w.writeInt32(2, confidence);
        }
        if (source != 0) {
            w.writeInt32(3, source);
        }
        if (radius != 0) {
            w.writeInt32(4, radius);
        }
        if (extra != null && !extra.isEmpty()) {
            w.writeString(5, extra);
        }
    }

    @Override
    public boolean tryMergeField(int tag, ProtoReader r) throws IOException {
        switch (tag >>> 3) {
            case 1:
                this.accuracy = r.readRawVarint32();
                return true;
            case 2:
                this.confidence = r.readRawVarint32();
                return true;
            case 3:
                this.source = r.readRawVarint32();
                return true;
            case 4:
                this.radius = r.readRawVarint32();
                return true;
            case 5:
                this.extra = r.readString();
                return true;
            default:
                return false;
        }
    }
}
