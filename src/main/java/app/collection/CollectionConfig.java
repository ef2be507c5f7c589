package app.collection;

public class CollectionConfig {
    public boolean enabled;
    public static boolean verbose;
}
