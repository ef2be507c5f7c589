package modelv1;

import java.io.IOException;
import java.util.ArrayList;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * The body of a location answer. Encoded as a protocol-buffer message; fields are numbered in declaration order.
 */
public class V1Body extends ProtoMessage {
    public V1Address address;
    public ArrayList points = new ArrayList();
    public V1Codes codes;
    public V1Quality quality;
    public V1Experiment experiment;
    public ArrayList items = new ArrayList();
    public byte[] payload = new byte[0];

    @Override
    public void writeTo(ProtoWriter w) {
        if (address != null) {
            w.writeMessage(1, address);
        }
        for (Object item : points) {
            w.writeMessage(2, (V1Point) item);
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
            w.writeMessage(6, (V1Item) item);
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
                V1Address value = new V1Address();
                readNested(value, r);
                address = value;
                return true;
            }
            case 2: {
                V1Point value = new V1Point();
                readNested(value, r);
                points.add(value);
                return true;
            }
            case 3: {
                V1Codes value = new V1Codes();
                readNested(value, r);
                codes = value;
                return true;
            }
            case 4: {
                V1Quality value = new V1Quality();
                readNested(value, r);
                quality = value;
                return true;
            }
            case 5: {
                V1Experiment value = new V1Experiment();
                readNested(value, r);
                experiment = value;
                return true;
            }
            case 6: {
                V1Item value = new V1Item();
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
