package app.netpayload;

/**
 * A coordinate of the netpayload model; mirrors app.payload.ActivityClickListener.
 */
public class NetCoordinate extends app.payload.ActivityClickListener {
    public NetCoordinate(int mode) {
        super(mode);
    }
}
