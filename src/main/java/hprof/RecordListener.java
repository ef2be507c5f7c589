package hprof;

/**
 * Told each HPROF record a reader reaches whose tag it asked for; length is -1 for heap dump
 * sub-records, whose size follows from their contents. The listener must consume the record.
 */
public interface RecordListener {
    void onRecord(HprofRecordTag tag, long length, HprofReader reader);
}
