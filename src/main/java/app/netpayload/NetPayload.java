package app.netpayload;

import java.util.ArrayList;

/**
 * Mirrors app.payload.AuthResponseCallback for the netpayload model.
 */
public class NetPayload {
    public byte[] signature;
    public byte[] extraBytes;
    public byte[] rawData;
    public ArrayList locationItems;
    public ArrayList geoPoints;
    public ArrayList wifiPoints;
}
