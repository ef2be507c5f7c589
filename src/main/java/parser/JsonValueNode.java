package parser;

import java.util.List;

/**
 * An object array of a heap dump: the name of its array class and the ids of its elements.
 */
public class JsonValueNode extends JsonNode {
    public final String name;
    public final List<Long> children;

    public JsonValueNode(String name, List<Long> children) {
        this.name = name;
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public List<Long> getChildren() {
        return children;
    }
}
