package modelbase;

import java.io.IOException;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * An item of a location answer (a place the device may be at) with its parts. Encoded as a protocol-buffer message, fields numbered in declaration order; the
 * version-1 and version-2 models (modelv1, modelv2) share this layout.
 */
public abstract class ItemMessage<P extends PartMessage> extends ProtoMessage {
    public String name = "";
    public String id = "";
    public double score;
    public String tag = "";
    public int type;
    public P detail;
    public P summary;
    public P stats;
    public P extra;

    public abstract P newPart();

    @Override
    public void writeTo(ProtoWriter w) {
        if (name != null && !name.isEmpty()) {
            w.writeString(1, name);
        }
        if (id != null && !id.isEmpty()) {
            w.writeString(2, id);
        }
        if (score != 0.0) {
            w.writeTag(3, 1);
            long bits = Double.doubleToLongBits(score);
            for (int i = 0; i < 8; i++) {
                w.output.write((int) (bits >>> (8 * i)) & 0xff);
            }
        }
        if (tag != null && !tag.isEmpty()) {
            w.writeString(4, tag);
        }
        if (type != 0) {
            w.writeInt32(5, type);
        }
        if (detail != null) {
            w.writeMessage(6, detail);
        }
        if (summary != null) {
            w.writeMessage(7, summary);
        }
        if (stats != null) {
            w.writeMessage(8, stats);
        }
        if (extra != null) {
            w.writeMessage(9, extra);
        }
    }

    @Override
    public boolean tryMergeField(int tag, ProtoReader r) throws IOException {
        switch (tag >>> 3) {
            case 1:
                this.name = r.readString();
                return true;
            case 2:
                this.id = r.readString();
                return true;
            case 3:
                this.score = r.readDouble();
                return true;
            case 4:
                this.tag = r.readString();
                return true;
            case 5:
                this.type = r.readRawVarint32();
                return true;
            case 6: {
                P value = newPart();
                ProtoMessage.readNested(value, r);
                this.detail = value;
                return true;
            }
            case 7: {
                P value = newPart();
                ProtoMessage.readNested(value, r);
                this.summary = value;
                return true;
            }
            case 8: {
                P value = newPart();
                ProtoMessage.readNested(value, r);
                this.stats = value;
                return true;
            }
            case 9: {
                P value = newPart();
                ProtoMessage.readNested(value, r);
                this.extra = value;
                return true;
            }
            default:
                return false;
        }
    }
}
