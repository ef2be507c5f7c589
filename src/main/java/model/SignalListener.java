package model;

/**
 * The network type of the device; Undefined carries the raw code.
 */
public enum SignalListener {
    Unknown(0),
    Cellular(1),
    Wifi(2),
    Undefined(-1);

    public byte code;

    SignalListener(int code) {
        this.code = (byte) code;
    }
}
