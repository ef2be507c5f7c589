package device;

public class DeviceLevelInfo {
}
