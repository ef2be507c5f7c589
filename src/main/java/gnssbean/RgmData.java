package gnssbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The software RTK solution handed to the map engine: the satellites it used (rgmfSats), their
 * number, the solution's tick time and whether it is valid.
 */
public class RgmData implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<Object> rgmfSats;
    public long tickTime;
    public int satNum;
    public boolean valid;
}
