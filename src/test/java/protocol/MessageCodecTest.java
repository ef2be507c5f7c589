package protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.location.ResultConverter;

import locdata.ResultItem;

import modelv1.V1Address;
import modelv1.V1Body;
import modelv1.V1Item;
import modelv1.V1Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import protobuf.wire.ProtoWriter;
import location.ExtLocation;

/** A network-location answer is decoded and turned into a fix with its address. */
@RunWith(RobolectricTestRunner.class)
public class MessageCodecTest {

    @Test
    public void answerDecodesToFix() {
        V1Body body = new V1Body();
        body.address = new V1Address();
        body.address.province = "广东省";
        body.address.city = "深圳市";
        V1Point point = new V1Point();
        point.lat = 22540000L;
        point.lng = 114060000L;
        body.points.add(point);
        V1Item item = new V1Item();
        item.score = 0.875;
        item.tag = "poi";
        body.items.add(item);
        ProtoWriter w = new ProtoWriter();
        w.writeInt32(1, 0);
        w.writeMessage(3, body);

        MessageCodec codec = MessageCodec.getInstance();
        codec.init("3.0");
        ExtLocation fix = ResultConverter.convert(codec.decode(w.output.toByteArray()));
        assertEquals("深圳市", fix.city);
        assertEquals("广东省", fix.province);
        assertEquals(22.54, fix.f, 1e-9);
        assertEquals(114.06, fix.g, 1e-9);
        // The item's score is a fixed 64-bit double; the field after it is read where it starts.
        ResultItem decoded = (ResultItem) codec.decode(w.output.toByteArray()).items.get(0);
        assertEquals(0.875, decoded.score, 0);
        assertEquals("poi", decoded.tag);

        // An answer that is not a message gives no fix.
        assertNull(ResultConverter.convert(codec.decode(new byte[]{(byte) 0xff, (byte) 0xff})));
    }
}
