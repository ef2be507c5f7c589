/*
 * Reads fields from a FlatBuffers-style table: __offset looks up a field's vtable slot and returns
 * 0 when the field is absent, so each getter falls back to 0 or null.
 */
package table;

import java.nio.ByteBuffer;

import buffer.BaseTable;

public final class FbTable extends BaseTable {

    public long getValue() {
        int fieldPos = __offset(4);
        return fieldPos != 0 ? buffer.getLong(fieldPos + position) : 0;
    }

    public FbTable getEntry(int index) {
        FbTable table = new FbTable();
        int fieldPos = __offset(4);
        if (fieldPos != 0) {
            // follow the vector offset, then the element's table offset
            int base = fieldPos + position + buffer.getInt(fieldPos + position) + 4;
            // Example: a field at 100 holding 20 puts the vector at 120 and its elements from 124;
            // index 2 reads 132, and a stored 8 there gives a table at 140. The index is not
            // checked against the vector length.
            int elementPos = base + index * 4;
            int tablePos = elementPos + buffer.getInt(elementPos);
            table.position = tablePos;
            table.buffer = buffer;
        } else {
            table = null;
        }
        return table;
    }

    public FbTable getExtra(int index) {
        FbTable table = new FbTable();
        int fieldPos = __offset(6);
        if (fieldPos != 0) {
            int base = fieldPos + position + buffer.getInt(fieldPos + position) + 4;
            int elementPos = base + index * 4;
            int tablePos = elementPos + buffer.getInt(elementPos);
            table.position = tablePos;
            table.buffer = buffer;
        } else {
            table = null;
        }
        return table;
    }

    public byte getFlag() {
        int fieldPos = __offset(12);
        return fieldPos != 0 ? buffer.get(fieldPos + position) : 0;
    }
}
