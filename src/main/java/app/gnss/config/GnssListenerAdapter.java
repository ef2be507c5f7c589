package app.gnss.config;

import geo.fence.AlgoSession;

/**
 * The listener of a 3DMA session, made with the session it reports to.
 */
public class GnssListenerAdapter {
    public final AlgoSession session;

    public GnssListenerAdapter(AlgoSession session) {
        this.session = session;
    }
}
