package locdata;

/**
 * The summary part of a result item: its level (0 unset) and text.
 */
public class ItemSummary {
    public int level;
    public String value;
}
