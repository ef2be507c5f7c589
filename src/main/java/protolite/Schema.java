package protolite;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import protobuf.wire.ProtoReader;

/**
 * Reads and merges the fields of one message class. Field n (1, 2, …) is the n-th field name of
 * the class's RawMessageInfo; its Java type decides the wire form: int/long/boolean varints,
 * float/double fixed 32/64 bit, String and byte[] length-delimited, a MessageLite subclass a
 * length-delimited nested message. Fields the class does not know are skipped.
 */
public final class Schema {
    public final Class<?> messageClass;
    public final List<Field> fields = new ArrayList<>();

    public Schema(Class<?> messageClass, RawMessageInfo info) {
        this.messageClass = messageClass;
        for (Object entry : info.objects) {
            if (entry instanceof String) {
                try {
                    Field field = messageClass.getDeclaredField((String) entry);
                    field.setAccessible(true);
                    fields.add(field);
                } catch (NoSuchFieldException e) {
                    throw new IllegalStateException("field " + entry + " missing in " + messageClass.getName(), e);
                }
            }
        }
    }

    public void parse(MessageLite message, byte[] buffer, int offset, int length, Object registers) throws IOException {
        byte[] data = buffer;
        if (offset != 0) {
            data = new byte[length];
            System.arraycopy(buffer, offset, data, 0, length);
        }
        ProtoReader reader = new ProtoReader(data, length, 0);
        while (true) {
            int tag = reader.readTag();
            if (tag == 0) {
                return;
            }
            int number = tag >>> 3;
            int wireType = tag & 7;
            if (number < 1 || number > fields.size()) {
                reader.skipField(tag);
                continue;
            }
            Field field = fields.get(number - 1);
            Class<?> type = field.getType();
            try {
                if (type == int.class && wireType == 0) {
                    field.setInt(message, reader.readRawVarint32());
                } else if (type == long.class && wireType == 0) {
                    field.setLong(message, reader.readRawVarint64());
                } else if (type == boolean.class && wireType == 0) {
                    field.setBoolean(message, reader.readRawVarint64() != 0L);
                } else if (type == double.class && wireType == 1) {
                    field.setDouble(message, reader.readDouble());
                } else if (type == float.class && wireType == 5) {
                    int bits = 0;
                    for (int i = 0; i < 4; i++) {
                        bits |= (reader.buffer[reader.bufferPos++] & 0xff) << (8 * i);
                    }
                    field.setFloat(message, Float.intBitsToFloat(bits));
                } else if (type == String.class && wireType == 2) {
                    field.set(message, reader.readString());
                } else if (type == byte[].class && wireType == 2) {
                    field.set(message, reader.readByteArray());
                } else if (MessageLite.class.isAssignableFrom(type) && wireType == 2) {
                    byte[] nested = reader.readByteArray();
                    MessageLite child = (MessageLite) field.get(message);
                    // schemaFor loads the nested class, which registers its default instance.
                    Schema childSchema = SchemaRegistry.INSTANCE.schemaFor(type);
                    if (child == null) {
                        child = (MessageLite) MessageLite.DEFAULT_INSTANCES.get(type).dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
                        field.set(message, child);
                    }
                    childSchema.parse(child, nested, 0, nested.length, registers);
                } else {
                    reader.skipField(tag);
                }
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Nothing is frozen in place: a built message is simply no longer changed by its builder.
     */
    public void makeImmutable(MessageLite message) {
    }

    /**
     * These messages have no required fields.
     */
    public boolean isInitialized(MessageLite message) {
        return true;
    }

    /**
     * Copies every field of other that is set (non-zero, non-empty, non-null) into message;
     * nested messages are merged field by field.
     */
    public void mergeFrom(MessageLite message, MessageLite other) {
        if (other == null || other == message) {
            return;
        }
        try {
            for (Field field : fields) {
                Object value = field.get(other);
                if (value == null) {
                    continue;
                }
                if (value instanceof MessageLite) {
                    MessageLite target = (MessageLite) field.get(message);
                    if (target == null) {
                        field.set(message, value);
                    } else {
                        SchemaRegistry.INSTANCE.schemaFor(field.getType()).mergeFrom(target, (MessageLite) value);
                    }
                } else if (!isDefault(value)) {
                    field.set(message, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isDefault(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue() == 0.0;
        }
        if (value instanceof Boolean) {
            return !((Boolean) value);
        }
        if (value instanceof String) {
            return ((String) value).isEmpty();
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).length == 0;
        }
        return false;
    }
}
