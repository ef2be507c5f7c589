package modelv1;

import java.io.IOException;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * A point of interest near the answer's address. Encoded as a protocol-buffer message; fields are numbered in declaration order.
 */
public class V1Poi extends ProtoMessage {
    public String name = "";

    @Override
    public void writeTo(ProtoWriter w) {
        if (name != null && !name.isEmpty()) {
            w.writeString(1, name);
        }
    }

    @Override
    public boolean tryMergeField(int tag, ProtoReader r) throws IOException {
        switch (tag >>> 3) {
            case 1:
                name = r.readString();
                return true;
            default:
                return false;
        }
    }
}
