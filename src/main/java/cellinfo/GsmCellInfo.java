package cellinfo;

/**
 * A GSM cell (newApi: read through the CellInfo API, with bsic/arfcn/timing advance).
 */
public class GsmCellInfo extends LocationInfo {
    public boolean newApi;
    public boolean main;
    public String mcc;
    public String mnc;
    public int lac;
    public int cid;
    public int signalStrength;
    public int bsic;
    public int arfcn;
    public int timingAdvance;
}
