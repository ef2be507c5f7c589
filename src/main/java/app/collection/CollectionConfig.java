package app.collection;

public class CollectionConfig {
    public boolean enabled;
    public static boolean verbose;
    /** Whether the hot-area cache is kept, and how many areas it holds. */
    public static boolean hotAreaEnabled;
    public static int hotAreaSize = 100;
}
