package cell;

/**
 * A WCDMA cell as sent in a location request.
 */
public class WcdmaCell {
    public boolean main;
    public int mcc;
    public int mnc;
    public int lac;
    public int cid;
    public byte signalStrength;
    public short age;
    public short psc;
    public int uarfcn;
    public int signalInfo;
}
