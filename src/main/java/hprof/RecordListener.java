package hprof;

/** Receives each hprof record the reader was asked for, positioned at the record's body. */
public interface RecordListener {
    void onRecord(HprofRecordTag tag, long length, HprofReader reader);
}
