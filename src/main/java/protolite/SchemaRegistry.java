package protolite;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One Schema per message class, built on first use from the class's message info.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final ConcurrentHashMap<Class<?>, Schema> schemas = new ConcurrentHashMap<>();

    private SchemaRegistry() {
    }

    public Schema schemaFor(Class<?> messageClass) {
        Schema schema = schemas.get(messageClass);
        if (schema == null) {
            MessageLite defaultInstance = MessageLite.DEFAULT_INSTANCES.get(messageClass);
            if (defaultInstance == null) {
                try {
                    // Loading the class registers its default instance.
                    Class.forName(messageClass.getName(), true, messageClass.getClassLoader());
                } catch (ClassNotFoundException ignored) {
                }
                defaultInstance = MessageLite.DEFAULT_INSTANCES.get(messageClass);
            }
            if (defaultInstance == null) {
                throw new IllegalArgumentException("no default instance for " + messageClass.getName());
            }
            RawMessageInfo info = (RawMessageInfo) defaultInstance.dynamicMethod(MethodToInvoke.BUILD_MESSAGE_INFO);
            schema = new Schema(messageClass, info);
            Schema existing = schemas.putIfAbsent(messageClass, schema);
            if (existing != null) {
                schema = existing;
            }
        }
        return schema;
    }
}
