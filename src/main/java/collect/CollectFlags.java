package collect;

public class CollectFlags {
    public boolean cfupEnabled;
    public boolean clsEnabled;
}
