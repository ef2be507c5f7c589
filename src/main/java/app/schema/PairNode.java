package app.schema;

public class PairNode {
    public Object group;
    public Object key;
}
