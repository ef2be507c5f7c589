package device;

public class DeviceLevelHolder {
    public static final DeviceLevelInfo instance = new DeviceLevelInfo();
}
