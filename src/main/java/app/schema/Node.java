package app.schema;

/**
 * What a list entry matches in a heap dump.
 */
public abstract class Node {
}
