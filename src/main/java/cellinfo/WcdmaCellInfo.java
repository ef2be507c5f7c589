package cellinfo;

/**
 * A WCDMA cell.
 */
public class WcdmaCellInfo extends LocationInfo {
    public boolean main;
    public String mcc;
    public String mnc;
    public int lac;
    public int cid;
    public int signalStrength;
    public int psc;
    public int uarfcn;
}
