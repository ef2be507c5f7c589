package app.gnss.algo;

import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import looper.LooperHolder;

/**
 * Runs the 3D map-aided (3DMA) detection's work on the algorithm looper it was made with; created
 * only when the cloud config turns 3DMA on.
 */
public class Gnss3dmaProcessor {
    public final LooperHolder looper;
    public final MultiTypeHandler handler;

    public Gnss3dmaProcessor(LooperHolder looper) {
        this.looper = looper;
        this.handler = ContextUtils.cache.createDispatcher(looper, null);
    }
}
