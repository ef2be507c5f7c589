package cell;

/**
 * A 5G NR cell as sent in a location request; signalInfo packs ssRsrq/ssSinr/asu when collected.
 */
public class NrCell {
    public boolean main;
    public int mcc;
    public int mnc;
    public int tac;
    public long nci;
    public byte signalStrength;
    public short age;
    public short pci;
    public int nrarfcn;
    public int signalInfo;
}
