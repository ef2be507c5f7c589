package codec;

/**
 * One step of the chain a log payload passes through before it is sent (header, zip,
 * encryption …): transform() turns the bytes, successor is the next step, if any.
 */
public abstract class PayloadCodec {
    public PayloadCodec successor;

    public PayloadCodec(PayloadCodec successor) {
        this.successor = successor;
    }

    /**
     * A last step of the chain: no successor.
     */
    public PayloadCodec(int unusedA, int unusedB) {
        this.successor = null;
    }

    public abstract byte[] transform(byte[] data) throws Exception;
}
