package app.schema;

/**
 * One field (key) of one class (group), by name.
 */
public class PairNode extends Node {
    public final String group;
    public final String key;

    public PairNode(String group, String key) {
        this.group = group;
        this.key = key;
    }
}
