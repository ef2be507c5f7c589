package hprof;

/**
 * Record and heap-dump sub-record tags of the hprof format, with the byte that marks each in the
 * file. The declaration order is relied on by callers that switch on ordinal().
 */
public enum HprofRecordTag {
    STRING_IN_UTF8(0x01),
    LOAD_CLASS(0x02),
    UNLOAD_CLASS(0x03),
    STACK_FRAME(0x04),
    STACK_TRACE(0x05),
    ALLOC_SITES(0x06),
    HEAP_SUMMARY(0x07),
    START_THREAD(0x0a),
    END_THREAD(0x0b),
    HEAP_DUMP(0x0c),
    HEAP_DUMP_SEGMENT(0x1c),
    HEAP_DUMP_END(0x2c),
    CPU_SAMPLES(0x0d),
    CONTROL_SETTINGS(0x0e),
    ROOT_UNKNOWN(0xff),
    ROOT_JNI_GLOBAL(0x01),
    ROOT_JNI_LOCAL(0x02),
    ROOT_JAVA_FRAME(0x03),
    ROOT_NATIVE_STACK(0x04),
    ROOT_STICKY_CLASS(0x05),
    ROOT_THREAD_BLOCK(0x06),
    ROOT_MONITOR_USED(0x07),
    ROOT_THREAD_OBJECT(0x08),
    HEAP_DUMP_INFO(0xfe),
    ROOT_INTERNED_STRING(0x89),
    ROOT_FINALIZING(0x8a),
    ROOT_DEBUGGER(0x8b),
    ROOT_REFERENCE_CLEANUP(0x8c),
    ROOT_VM_INTERNAL(0x8d),
    ROOT_JNI_MONITOR(0x8e),
    ROOT_UNREACHABLE(0x90),
    PRIMITIVE_ARRAY_NODATA(0xc3),
    CLASS_DUMP(0x20),
    INSTANCE_DUMP(0x21),
    OBJECT_ARRAY_DUMP(0x22),
    PRIMITIVE_ARRAY_DUMP(0x23);

    public final int tag;

    HprofRecordTag(int tag) {
        this.tag = tag;
    }
}
