package parser;

/**
 * A class object of a heap dump: its class (with its static fields' values).
 */
public class JsonGroupNode extends JsonNode {
    public final JsonContext context;

    public JsonGroupNode(JsonContext context) {
        this.context = context;
    }
}
