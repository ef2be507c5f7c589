package locdata;

/**
 * The extra part of a result item: its level (0 unset) and text.
 */
public class ItemExtra {
    public int level;
    public String value;
}
