package modelbase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * A location query: header entries, the primary and secondary signal lists, records, status, device, extras and payload. Encoded as a protocol-buffer message, fields numbered in declaration order; the
 * version-1 and version-2 models (modelv1, modelv2) share this layout.
 */
public abstract class QueryMessage<D extends DeviceMessage> extends ProtoMessage {
    public HashMap header = new HashMap();
    public ArrayList primaryList = new ArrayList();
    public ArrayList secondaryList = new ArrayList();
    public ArrayList records = new ArrayList();
    public int status;
    public D device;
    public HashMap extras = new HashMap();
    public byte[] payload = new byte[0];

    public abstract D newDevice();

    @Override
    public void writeTo(ProtoWriter w) {
        for (Object o : header.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            w.writeString(1, entry.getKey() + "=" + entry.getValue());
        }
        for (Object item : primaryList) {
            w.writeString(2, String.valueOf(item));
        }
        for (Object item : secondaryList) {
            w.writeString(3, String.valueOf(item));
        }
        for (Object item : records) {
            w.writeString(4, String.valueOf(item));
        }
        if (status != 0) {
            w.writeInt32(5, status);
        }
        if (device != null) {
            w.writeMessage(6, device);
        }
        for (Object o : extras.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            w.writeString(7, entry.getKey() + "=" + entry.getValue());
        }
        if (payload != null && payload.length > 0) {
            w.writeTag(8, 2);
            w.writeRawVarint32(payload.length);
            w.output.write(payload, 0, payload.length);
        }
    }

    @Override
    public boolean tryMergeField(int tag, ProtoReader r) throws IOException {
        switch (tag >>> 3) {
            case 1: {
                String entry = r.readString();
                int eq = entry.indexOf('=');
                if (eq >= 0) {
                    this.header.put(entry.substring(0, eq), entry.substring(eq + 1));
                }
                return true;
            }
            case 2:
                this.primaryList.add(r.readString());
                return true;
            case 3:
                this.secondaryList.add(r.readString());
                return true;
            case 4:
                this.records.add(r.readString());
                return true;
            case 5:
                this.status = r.readRawVarint32();
                return true;
            case 6: {
                D value = newDevice();
                ProtoMessage.readNested(value, r);
                this.device = value;
                return true;
            }
            case 7: {
                String entry = r.readString();
                int eq = entry.indexOf('=');
                if (eq >= 0) {
                    this.extras.put(entry.substring(0, eq), entry.substring(eq + 1));
                }
                return true;
            }
            case 8:
                this.payload = r.readByteArray();
                return true;
            default:
                return false;
        }
    }
}
