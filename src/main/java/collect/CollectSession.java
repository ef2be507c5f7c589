package collect;

import location.LocationRecorder;

public class CollectSession {
    public LocationRecorder recorder;
}
