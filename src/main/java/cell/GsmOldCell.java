package cell;

/**
 * The serving GSM cell as sent in a location request (legacy form).
 */
public class GsmOldCell {
    public int mcc;
    public int mnc;
    public int lac;
    public int cid;
    public byte signalStrength;
    public short age;
}
