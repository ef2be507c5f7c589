package check;

/**
 * Checks on decoded values before they are copied into a result.
 */
public final class Validator {
    private Validator() {
    }

    /**
     * Non-null, not blank and not the text "null".
     */
    public static boolean isValidText(String text) {
        return text != null && !text.trim().isEmpty() && !"null".equalsIgnoreCase(text.trim());
    }

    /**
     * A non-null value whose text is valid.
     */
    public static boolean isValidValue(Object value) {
        return value != null && isValidText(String.valueOf(value));
    }
}
