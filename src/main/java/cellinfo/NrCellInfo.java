package cellinfo;

/**
 * A 5G NR cell with its signal measurements.
 */
public class NrCellInfo extends LocationInfo {
    public boolean main;
    public String mcc;
    public String mnc;
    public int tac;
    public long nci;
    public int signalStrength;
    public int pci;
    public int nrarfcn;
    public int ssRsrq;
    public int ssSinr;
    public int asuLevel;
}
