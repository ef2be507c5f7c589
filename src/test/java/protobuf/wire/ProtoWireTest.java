package protobuf.wire;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import org.junit.Test;

/** The wire codec the network-location protocol rests on: what ProtoWriter writes, ProtoReader reads back. */
public class ProtoWireTest {

    static final class Point extends ProtoMessage {
        String name = "";
        int count;
        int offset;
        Point inner;

        @Override
        public void writeTo(ProtoWriter w) {
            w.writeString(1, name);
            w.writeInt32(2, count);
            w.writeSInt32(3, offset);
            if (inner != null) w.writeMessage(4, inner);
        }

        @Override
        public boolean tryMergeField(int tag, ProtoReader r) throws IOException {
            switch (tag >>> 3) {
                case 1: name = r.readString(); return true;
                case 2: count = r.readRawVarint32(); return true;
                case 3: int raw = r.readRawVarint32(); offset = (raw >>> 1) ^ -(raw & 1); return true;
                case 4:
                    int old = ProtoMessage.enterNested(r);
                    inner = (Point) new Point().mergeFrom(r);
                    ProtoMessage.popLimit(old, r);
                    return true;
                default: return false;
            }
        }
    }

    @Test
    public void nestedMessageWithUnicodeAndNegativesRoundTrips() {
        Point p = new Point();
        p.name = "café 北京 \uD83D\uDE00";
        p.count = 300;
        p.offset = -77;
        p.inner = new Point();
        p.inner.name = "in";
        p.inner.count = 1;
        ProtoWriter w = new ProtoWriter();
        p.writeTo(w);
        byte[] bytes = w.output.toByteArray();

        Point back = (Point) new Point().mergeFrom(new ProtoReader(bytes, bytes.length, 0));
        assertEquals(p.name, back.name);
        assertEquals(300, back.count);
        assertEquals(-77, back.offset);
        assertEquals("in", back.inner.name);
        assertEquals(1, back.inner.count);
    }
}
