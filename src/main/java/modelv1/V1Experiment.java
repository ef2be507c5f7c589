package modelv1;

import java.io.IOException;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * The experiment the answer belongs to. Encoded as a protocol-buffer message; fields are numbered in declaration order.
 */
public class V1Experiment extends ProtoMessage {
    public String id = "";
    public String tag = "";

    @Override
    public void writeTo(ProtoWriter w) {
        if (id != null && !id.isEmpty()) {
            w.writeString(1, id);
        }
        if (tag != null && !tag.isEmpty()) {
            w.writeString(2, tag);
        }
    }

    @Override
    public boolean tryMergeField(int tag, ProtoReader r) throws IOException {
        switch (tag >>> 3) {
            case 1:
                id = r.readString();
                return true;
            case 2:
                this.tag = r.readString();
                return true;
            default:
                return false;
        }
    }
}
