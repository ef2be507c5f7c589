package cellinfo;

/**
 * A CDMA cell: system, network and base station ids and the station's position.
 */
public class CdmaCellInfo extends LocationInfo {
    public boolean newApi;
    public boolean main;
    public String mcc;
    public int sid;
    public int nid;
    public int bid;
    public int signalStrength;
    public int latitude;
    public int longitude;
}
