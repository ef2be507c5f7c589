package checks;

public abstract class Checks {
    /**
     * Throws NullPointerException with message when obj is null; otherwise does nothing.
     */
    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }
}
