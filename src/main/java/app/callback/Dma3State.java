package app.callback;

/**
 * Throttle state of the 3D map-aided (3DMA) GNSS detection: when it was last asked to solve and
 * its last result (kind 3; the flag is not used by this kind).
 */
public class Dma3State {
    public final int kind;
    public final boolean flag;
    public long lastRequestTime;
    public Object lastResult;

    public Dma3State(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
