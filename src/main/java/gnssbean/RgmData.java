package gnssbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Raw GNSS measurement data handed to the app's data report: the tick of the RTK solution it
 * belongs to, the satellites with their count, and whether it may be sent.
 */
public class RgmData implements Serializable {
    public long tickTime;
    public int satNum;
    public boolean valid;
    public ArrayList<Object> rgmfSats;
}
