package app.flow;

import shark.HprofRecord;

/**
 * A read position in one instance's field values of a heap dump, with the byte length of an
 * object id in that dump (1, 2, 4 or 8). The reader advances position as it takes ids out of
 * buffer.
 */
public final class DecodeState {
    public int position;
    public final HprofRecord.HeapDumpRecord.ObjectRecord.InstanceDumpRecord buffer;
    public final int idSize;

    public DecodeState(HprofRecord.HeapDumpRecord.ObjectRecord.InstanceDumpRecord buffer, int idSize) {
        this.buffer = buffer;
        this.idSize = idSize;
    }
}
