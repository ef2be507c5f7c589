package device;

public class DeviceLevelHolder {
    public static DeviceLevelInfo instance;
}
