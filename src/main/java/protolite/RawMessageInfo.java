package protolite;

/**
 * Layout of a message class: its default instance and, in field-number order (1, 2, …), the
 * names of its Java fields; a message-typed field's name is followed by the field's class.
 */
public final class RawMessageInfo {
    public final MessageLite defaultInstance;
    public final Object[] objects;

    public RawMessageInfo(MessageLite defaultInstance, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.objects = objects;
    }
}
