package tree;

/**
 * One step of a path into a document: its id (a quoted member name, or the element's text), the
 * path of the container it sits in, what kind of step it is, and the value found there, if any.
 */
public final class PathNode {
    public final String id;
    public final PathNode parent;
    public final NodeKind kind;
    public final Object value;

    public PathNode(String id, PathNode parent, NodeKind kind, Object value) {
        this.id = id;
        this.parent = parent;
        this.kind = kind;
        this.value = value;
    }
}
