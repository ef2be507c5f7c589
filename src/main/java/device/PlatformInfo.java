package device;

public class PlatformInfo {
    public Object type;
}
