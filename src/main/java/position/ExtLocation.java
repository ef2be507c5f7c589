package position;

public class ExtLocation {
    public String B;
    public Object S;
    public String X;
    public boolean Y;
    public Object Z;
    public Object a;
    public boolean a0;
    public long d;
    public Object f;
    public Object g;
    public int k;
    public boolean o;
    public String r;
}
