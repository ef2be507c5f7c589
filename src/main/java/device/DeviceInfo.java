package device;

/**
 * The device a location query comes from.
 */
public class DeviceInfo {
    public String model;
    public String vendor;
    public String system;
}
