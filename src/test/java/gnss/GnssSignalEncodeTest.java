package gnss;

import static org.junit.Assert.assertEquals;

import binary.BinaryBuilder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import measurement.SvMeasurement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Satellite measurements encoded into the GNSS upload report, as the satellite-status handler builds it. */
@RunWith(RobolectricTestRunner.class)
public class GnssSignalEncodeTest {

    @Test
    public void measurementsAreEncodedSkippingNulls() {
        SvMeasurement m = new SvMeasurement();
        m.svid = 17;
        m.cn0DbHz = 38.5;
        m.isValid = true;
        BinaryBuilder builder = new BinaryBuilder();
        int vector = GnssSignalCollector.encodeMeasurements(builder, Arrays.asList(null, m));
        builder.startTable(3);
        builder.addLong(0, 1234L);
        builder.addOffsetField(2, vector);
        builder.finish(builder.endTable());

        ByteBuffer b = ByteBuffer.wrap(builder.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        int root = b.getInt(0);
        int list = field(b, root, 2);
        list += b.getInt(list);
        assertEquals(1, b.getInt(list));
        int first = list + 4 + b.getInt(list + 4);
        assertEquals(17, b.getInt(field(b, first, 5)));
        assertEquals(38.5, b.getDouble(field(b, first, 1)), 0.0);
        assertEquals(1, b.get(field(b, first, 0)));
        assertEquals(-1, GnssSignalCollector.encodeMeasurements(new BinaryBuilder(), Arrays.asList((SvMeasurement) null)));
    }

    /** Position of a table's field: the table starts with the distance back to its field directory. */
    private static int field(ByteBuffer b, int table, int slot) {
        int directory = table - b.getInt(table);
        return table + b.getShort(directory + 4 + slot * 2);
    }
}
