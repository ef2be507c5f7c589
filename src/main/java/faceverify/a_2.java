package faceverify;

/** String building helper. */
public final class a_2 {
    private a_2() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
