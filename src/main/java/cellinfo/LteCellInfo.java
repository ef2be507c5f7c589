package cellinfo;

/**
 * An LTE cell with its signal measurements.
 */
public class LteCellInfo extends LocationInfo {
    public boolean main;
    public String mcc;
    public String mnc;
    public int tac;
    public int ci;
    public int signalStrength;
    public int pci;
    public int earfcn;
    public int rsrp;
    public int rsrq;
    public int rssnr;
    public int asuLevel;
    public int timingAdvance;
}
