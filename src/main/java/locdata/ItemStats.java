package locdata;

/**
 * The stats part of a result item: its level (0 unset) and text.
 */
public class ItemStats {
    public int level;
    public String value;
}
