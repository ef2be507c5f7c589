package parser;

/**
 * An instance of a heap dump: the name of its class, the class (context), the dump it comes from
 * (source) and the bytes of its field values (data), in the order the class and then its
 * superclasses declare them.
 */
public class JsonName extends JsonNode {
    public final String type;
    public final JsonContext context;
    public final JsonSource source;
    public final byte[] data;

    public JsonName(String type, JsonContext context, JsonSource source, byte[] data) {
        this.type = type;
        this.context = context;
        this.source = source;
        this.data = data;
    }

    public String typeName() {
        return type;
    }

    public JsonContext context() {
        return context;
    }
}
