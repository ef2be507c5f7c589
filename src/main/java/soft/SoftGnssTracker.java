package soft;

import algo.AlgoRequest;
import geo.fence.GnssAlgoManager;

public class SoftGnssTracker {
    public GnssAlgoManager algoManager;
    public boolean handled;
    public AlgoRequest request;
}
