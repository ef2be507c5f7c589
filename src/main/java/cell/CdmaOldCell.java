package cell;

/**
 * The serving CDMA cell as sent in a location request (legacy form).
 */
public class CdmaOldCell {
    public int mcc;
    public int sid;
    public int nid;
    public int bid;
    public int latitude;
    public int longitude;
    public byte signalStrength;
    public short age;
}
