package flags;

public class RequestFlags {
    public String multi;
    public String reverseGeo;
}
