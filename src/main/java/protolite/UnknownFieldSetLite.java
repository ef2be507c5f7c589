package protolite;

/**
 * The fields of a parsed message that its class does not declare (kept empty: unknown fields are
 * skipped when parsing).
 */
public final class UnknownFieldSetLite {
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite();

    private UnknownFieldSetLite() {
    }
}
