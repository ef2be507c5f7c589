package tree;

/**
 * An array being read; path is where the array itself sits.
 */
public class ArrayNode {
    public PathNode path;
}
