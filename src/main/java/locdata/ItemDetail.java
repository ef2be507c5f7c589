package locdata;

/**
 * The detail part of a result item: its level (0 unset) and text.
 */
public class ItemDetail {
    public int level;
    public String value;
}
