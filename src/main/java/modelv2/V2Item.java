package modelv2;

import java.io.IOException;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * An item of the answer (a place the device may be at). Encoded as a protocol-buffer message; fields are numbered in declaration order.
 */
public class V2Item extends ProtoMessage {
    public String name = "";
    public String id = "";
    public double score;
    public String tag = "";
    public int type;
    public V2Part detail;
    public V2Part summary;
    public V2Part stats;
    public V2Part extra;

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
                name = r.readString();
                return true;
            case 2:
                id = r.readString();
                return true;
            case 3:
                score = r.readDouble();
                return true;
            case 4:
                this.tag = r.readString();
                return true;
            case 5:
                type = r.readRawVarint32();
                return true;
            case 6: {
                V2Part value = new V2Part();
                readNested(value, r);
                detail = value;
                return true;
            }
            case 7: {
                V2Part value = new V2Part();
                readNested(value, r);
                summary = value;
                return true;
            }
            case 8: {
                V2Part value = new V2Part();
                readNested(value, r);
                stats = value;
                return true;
            }
            case 9: {
                V2Part value = new V2Part();
                readNested(value, r);
                extra = value;
                return true;
            }
            default:
                return false;
        }
    }

    private static void readNested(ProtoMessage message, ProtoReader r) throws IOException {
        int oldLimit = ProtoMessage.enterNested(r);
        message.mergeFrom(r);
        ProtoMessage.popLimit(oldLimit, r);
    }
}
