package buffer;

import java.nio.ByteBuffer;

/**
 * A table in a FlatBuffers-format buffer: buffer holds the data (little-endian), position is where
 * the table starts. The table's first int is the signed distance back to its vtable; the vtable
 * holds its own size (short), then one short offset per field, 0 for an absent field.
 */
public class BaseTable {
    protected ByteBuffer buffer;
    protected int position;

    /**
     * The field's offset from the table start, for the field whose vtable entry sits at
     * vtableOffset (4 for the first field, 6 for the second, ...), or 0 when the field is absent.
     */
    protected int __offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
