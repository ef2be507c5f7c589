package app.patch;

public class ClassPair {
    public Object key;
    public boolean value;
}
