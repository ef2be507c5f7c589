package app.map;

/** Settings of one search route: a enabled, b cache lifetime (s), c max results, d distance limit. */
public class s5 {
    public boolean a;
    public long b;
    public int c;
    public double d;
}
