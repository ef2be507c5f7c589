package app.payload;

import java.util.ArrayList;

/**
 * Signed data, raw bytes, cell history, fixes and wifi points of the payload model.
 */
public class AuthResponseCallback {
    public byte[] signature;
    public byte[] extraBytes;
    public byte[] rawData;
    public ArrayList locationItems;
    public ArrayList geoPoints;
    public ArrayList wifiPoints;
}
