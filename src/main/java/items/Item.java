package items;

/**
 * An element of an ObjectHashSet; equality and hash code decide what counts as the same item.
 */
public interface Item {
}
