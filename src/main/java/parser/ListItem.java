package parser;

/**
 * A field value already known for a class of a heap dump (cached while decoding its instances).
 */
public abstract class ListItem {
}
