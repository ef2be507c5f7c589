package modelbase;

import java.io.IOException;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * One part of an answer item (detail, summary, stats or extra): its level and text. Encoded as a protocol-buffer message, fields numbered in declaration order; the
 * version-1 and version-2 models (modelv1, modelv2) share this layout.
 */
public class PartMessage extends ProtoMessage {
    public int level;
    public String value = "";

    @Override
    public void writeTo(ProtoWriter w) {
        if (level != 0) {
            w.writeInt32(1, level);
        }
        if (value != null && !value.isEmpty()) {
            w.writeString(2, value);
        }
    }

    @Override
    public boolean tryMergeField(int tag, ProtoReader r) throws IOException {
        switch (tag >>> 3) {
            case 1:
                this.level = r.readRawVarint32();
                return true;
            case 2:
                this.value = r.readString();
                return true;
            default:
                return false;
        }
    }
}
