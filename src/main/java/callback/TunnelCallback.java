package callback;

/** Callback of the upload tunnel (kind 4) bound to the tunnel it serves. */
public class TunnelCallback {
    public final int kind;
    public final Object tunnel;

    public TunnelCallback(int kind, Object tunnel) {
        this.kind = kind;
        this.tunnel = tunnel;
    }
}
