package tree;

/**
 * What a path node stands for.
 */
public enum NodeKind {
    ARRAY_ENTRY
}
