package location.system;

import scanning.ScanHandler;

public class ScanConfig {
    public ScanHandler handler;
}
