package tree;

/**
 * A list being read; path is where the list itself sits.
 */
public class ListNode {
    public PathNode path;
}
