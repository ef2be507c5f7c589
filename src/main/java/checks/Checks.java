package checks;

public abstract class Checks {
    /**
     * Throws NullPointerException with message when value is null; otherwise does nothing.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
