package region;

import java.util.ArrayList;

public class RegionDomain {
    public String host;
    public ArrayList ipList;
}
