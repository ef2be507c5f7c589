package app.state;

/**
 * Kind, strength and index of a scanned signal, packed into one short by ProtocolCodec.
 */
public class SignalState {
    public int index;
    public int type;
    public int strength;
}
