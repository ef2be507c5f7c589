package cell;

/**
 * An LTE cell as sent in a location request; signalInfo packs rsrp/rsrq/rssnr/asu when collected.
 */
public class LteCell {
    public boolean main;
    public int mcc;
    public int mnc;
    public int tac;
    public int ci;
    public byte signalStrength;
    public short age;
    public short pci;
    public int earfcn;
    public int signalInfo;
}
