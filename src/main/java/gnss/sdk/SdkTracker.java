package gnss.sdk;

import app.feature.FenceConfig;
import geo.fence.GnssAlgoManager;

public class SdkTracker {
    public boolean active;
    public GnssAlgoManager algoManager;
    public FenceConfig config;
}
