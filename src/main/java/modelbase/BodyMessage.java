package modelbase;

import java.io.IOException;
import java.util.ArrayList;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * The body of a location answer. Encoded as a protocol-buffer message, fields numbered in declaration order; the
 * version-1 and version-2 models (modelv1, modelv2) share this layout.
 */
public abstract class BodyMessage<A extends AddressMessage, T extends PointMessage, C extends CodesMessage, Q extends QualityMessage, E extends ExperimentMessage, I extends ItemMessage> extends ProtoMessage {
    public A address;
    public ArrayList points = new ArrayList();
    public C codes;
    public Q quality;
    public E experiment;
    public ArrayList items = new ArrayList();
    public byte[] payload = new byte[0];

    public abstract A newAddress();

    public abstract T newPoint();

    public abstract C newCodes();

    public abstract Q newQuality();

    public abstract E newExperiment();

    public abstract I newItem();

    @Override
    public void writeTo(ProtoWriter w) {
        if (address != null) {
            w.writeMessage(1, address);
        }
        for (Object item : points) {
            w.writeMessage(2, (ProtoMessage) item);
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
            w.writeMessage(6, (ProtoMessage) item);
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
                A value = newAddress();
                ProtoMessage.readNested(value, r);
                this.address = value;
                return true;
            }
            case 2: {
                T value = newPoint();
                ProtoMessage.readNested(value, r);
                this.points.add(value);
                return true;
            }
            case 3: {
                C value = newCodes();
                ProtoMessage.readNested(value, r);
                this.codes = value;
                return true;
            }
            case 4: {
                Q value = newQuality();
                ProtoMessage.readNested(value, r);
                this.quality = value;
                return true;
            }
            case 5: {
                E value = newExperiment();
                ProtoMessage.readNested(value, r);
                this.experiment = value;
                return true;
            }
            case 6: {
                I value = newItem();
                ProtoMessage.readNested(value, r);
                this.items.add(value);
                return true;
            }
            case 7:
                this.payload = r.readByteArray();
                return true;
            default:
                return false;
        }
    }
}
