package app.module;

/**
 * A module of the location service, told apart by kind (14 the primary, 16 the secondary one).
 */
public class SimpleModule {
    public final int kind;

    public SimpleModule(int kind) {
        this.kind = kind;
    }
}
