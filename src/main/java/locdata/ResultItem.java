package locdata;

/**
 * An item of a location result (a place the device may be at) with its parts.
 */
public class ResultItem {
    public String name;
    public String id;
    public double score;
    public String tag;
    public int type;
    public ItemDetail detail;
    public ItemSummary summary;
    public ItemStats stats;
    public ItemExtra extra;
}
