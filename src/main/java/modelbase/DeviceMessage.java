package modelbase;

import java.io.IOException;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * The device a location query comes from. Encoded as a protocol-buffer message, fields numbered in declaration order; the
 * version-1 and version-2 models (modelv1, modelv2) share this layout.
 */
public class DeviceMessage extends ProtoMessage {
    public String model = "";
    public String vendor = "";
    public String system = "";

    @Override
    public void writeTo(ProtoWriter w) {
        if (model != null && !model.isEmpty()) {
            w.writeString(1, model);
        }
        if (vendor != null && !vendor.isEmpty()) {
            w.writeString(2, vendor);
        }
        if (system != null && !system.isEmpty()) {
            w.writeString(3, system);
        }
    }

    @Override
    public boolean tryMergeField(int tag, ProtoReader r) throws IOException {
        switch (tag >>> 3) {
            case 1:
                this.model = r.readString();
                return true;
            case 2:
                this.vendor = r.readString();
                return true;
            case 3:
                this.system = r.readString();
                return true;
            default:
                return false;
        }
    }
}
