package protolite;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the project's lite protocol-buffer messages. Each message class registers its default
 * instance in DEFAULT_INSTANCES and answers the runtime's requests through dynamicMethod.
 */
public abstract class MessageLite {
    public static final Map<Class<?>, MessageLite> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /**
     * 0 until a hash has been computed.
     */
    public int memoizedHashCode;
    public UnknownFieldSetLite unknownFields;

    public abstract Object dynamicMethod(MethodToInvoke methodToInvoke);
}
