package errors;

/**
 * Records on an error which value was being handled when it happened: the value is added as the
 * last cause of the error's cause chain, once.
 */
public final class ErrorValues {
    private ErrorValues() {
    }

    /** The value that was being handled, kept as the innermost cause of an error. */
    public static final class ValueCause extends RuntimeException {
        public final Object value;

        public ValueCause(Object value) {
            super("Error while handling value: " + String.valueOf(value));
            this.value = value;
        }
    }

    public static void attach(Throwable error, Object value) {
        if (error == null) {
            return;
        }
        Throwable last = error;
        while (last.getCause() != null && last.getCause() != last) {
            last = last.getCause();
            if (last instanceof ValueCause) {
                return;
            }
        }
        try {
            last.initCause(new ValueCause(value));
        } catch (IllegalStateException alreadySet) {
            // The cause was fixed when the error was made; nothing can be added.
        }
    }
}
