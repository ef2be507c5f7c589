package modelv2;

import java.io.IOException;
import java.util.ArrayList;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * The body of a location answer. Encoded as a protocol-buffer message; fields are numbered in declaration order.
 */
public class V2Body extends ProtoMessage {
    public V2Address address;
    public ArrayList points = new ArrayList();
    public V2Codes codes;
    public V2Quality quality;
    public V2Experiment experiment;
    public ArrayList items = new ArrayList();
    public byte[] payload = new byte[0];

    @Override
    public void writeTo(ProtoWriter w) {
        if (address != null) {
            w.writeMessage(1, address);
        }
        for (Object item : points) {
            w.writeMessage(2, (V2Point) item);
        }
        if (codes != null) {
            w.writeMessage(3, codes);
        }
        if (quality != null) {
            w.writeMessage(4, quality);
        }
        if (experiment != null) {
            w.writeMessage(5, experiment);
        }
        for (Object item : items) {
            w.writeMessage(6, (V2Item) item);
        }
        if (payload != null && payload.length > 0) {
            w.writeTag(7, 2);
            w.writeRawVarint32(payload.length);
            w.output.write(payload, 0, payload.length);
        }
    }

    @Override
    public boolean tryMergeField(int tag, ProtoReader r) throws IOException {
        switch (tag >>> 3) {
            case 1: {
                V2Address value = new V2Address();
                readNested(value, r);
                address = value;
                return true;
            }
            case 2: {
                V2Point value = new V2Point();
                readNested(value, r);
                points.add(value);
                return true;
            }
            case 3: {
                V2Codes value = new V2Codes();
                readNested(value, r);
                codes = value;
                return true;
            }
            case 4: {
                V2Quality value = new V2Quality();
                readNested(value, r);
                quality = value;
                return true;
            }
            case 5: {
                V2Experiment value = new V2Experiment();
                readNested(value, r);
                experiment = value;
                return true;
            }
            case 6: {
                V2Item value = new V2Item();
                readNested(value, r);
                items.add(value);
                return true;
            }
            case 7:
                payload = r.readByteArray();
                return true;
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
