package wifi;

import java.util.ArrayList;

/**
 * The access points of a location request, and how old the scan is (seconds).
 */
public class WifiList extends ArrayList<WifiEntry> {
    public short scanAge;
}
