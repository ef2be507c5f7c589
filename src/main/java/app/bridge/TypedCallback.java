package app.bridge;

/** A callback whose kind says what it serves (11: the offline locator). */
public class TypedCallback {
    public final int kind;

    public TypedCallback(int kind) {
        this.kind = kind;
    }
}
