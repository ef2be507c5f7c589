package gnss.engine;

import app.context.ContextUtils;
import app.sync.ReceiverTask;
import looper.LooperHolder;

/**
 * The GNSS chip's decoded navigation messages (ephemerides) as the RTK solver needs them:
 * registerListener has them delivered to the listener on the holder's looper.
 */
public final class GnssEngine {
    private static final GnssEngine instance = new GnssEngine();

    private GnssEngine() {
    }

    public static GnssEngine getInstance() {
        return instance;
    }

    public boolean registerListener(ReceiverTask listener, LooperHolder holder) {
        return ContextUtils.analyzer.getLocationService().registerNavMessageCallback(listener, holder);
    }

    public boolean unregisterListener(ReceiverTask listener) {
        return ContextUtils.analyzer.getLocationService().unregisterNavMessageCallback(listener);
    }
}
