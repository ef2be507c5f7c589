package cell;

/**
 * A CDMA cell as sent in a location request (CellInfo API form).
 */
public class CdmaNewCell {
    public boolean main;
    public int mcc;
    public int sid;
    public int nid;
    public int bid;
    public short age;
    public byte signalStrength;
    public int latitude;
    public int longitude;
}
