package protolite;

/**
 * The extension support of the runtime; messages here declare no extensions.
 */
public final class ExtensionSchemaHolder {
    public static final ExtensionSchemaHolder INSTANCE = new ExtensionSchemaHolder();

    private ExtensionSchemaHolder() {
    }
}
