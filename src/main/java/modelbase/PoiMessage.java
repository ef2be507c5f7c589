package modelbase;

import java.io.IOException;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * A point of interest near the answer's address. Encoded as a protocol-buffer message, fields numbered in declaration order; the
 * version-1 and version-2 models (modelv1, modelv2) share this layout.
 */
public class PoiMessage extends ProtoMessage {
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
                this.name = r.readString();
                return true;
            default:
                return false;
        }
    }
}
