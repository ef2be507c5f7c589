package encoder;

/** Where a face video encoding stands. */
public enum EncoderState {
    RUNNING,
    COMPLETED,
    AT_FAULT
}
