package modelbase;

import java.io.IOException;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * The area codes of a location answer. Encoded as a protocol-buffer message, fields numbered in declaration order; the
 * version-1 and version-2 models (modelv1, modelv2) share this layout.
 */
public class CodesMessage extends ProtoMessage {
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
                this.primary = r.readString();
                return true;
            case 2:
                this.secondary = r.readString();
                return true;
            default:
                return false;
        }
    }
}
