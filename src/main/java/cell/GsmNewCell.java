package cell;

/**
 * A GSM cell as sent in a location request (CellInfo API form).
 */
public class GsmNewCell {
    public boolean main;
    public short age;
    public int lac;
    public int cid;
    public int mcc;
    public int mnc;
    public byte signalStrength;
    public short bsic;
    public int arfcn;
    public int timingAdvance;
}
