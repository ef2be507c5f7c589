package cell;

/**
 * A CDMA cell seen earlier.
 */
public class CdmaHistory {
    public short age;
    public int sid;
    public int nid;
    public int bid;
}
