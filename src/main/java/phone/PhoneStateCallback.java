package phone;

/**
 * A listener of device-state changes; getEventMask says which changes it wants (1 location
 * providers or mode, 2 airplane mode, 4 connectivity, 8 Wi-Fi state, 16 Wi-Fi network state,
 * 32 screen, 64 shutdown, 128 Wi-Fi scan-always setting, 256 Bluetooth).
 */
public interface PhoneStateCallback {
    long getEventMask();

    /** One change of the kind named by event (one of the mask bits), with its details if any. */
    void dispatchEvent(org.json.JSONObject data, long event);
}
