package modelv1;

import java.io.IOException;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * The area codes of the answer. Encoded as a protocol-buffer message; fields are numbered in declaration order.
 */
public class V1Codes extends ProtoMessage {
    public String primary = "";
    public String secondary = "";

    @Override
    public void writeTo(ProtoWriter w) {
        if (primary != null && !primary.isEmpty()) {
            w.writeString(1, primary);
        }
        if (secondary != null && !secondary.isEmpty()) {
            w.writeString(2, secondary);
        }
    }

    @Override
    public boolean tryMergeField(int tag, ProtoReader r) throws IOException {
        switch (tag >>> 3) {
            case 1:
                primary = r.readString();
                return true;
            case 2:
                secondary = r.readString();
                return true;
            default:
                return false;
        }
    }
}
