package modelbase;

import java.io.IOException;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * The experiment a location answer belongs to. Encoded as a protocol-buffer message, fields numbered in declaration order; the
 * version-1 and version-2 models (modelv1, modelv2) share this layout.
 */
public class ExperimentMessage extends ProtoMessage {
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
                this.id = r.readString();
                return true;
            case 2:
                this.tag = r.readString();
                return true;
            default:
                return false;
        }
    }
}
