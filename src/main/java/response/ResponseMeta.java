package response;

/**
 * What is known about an answer besides its content: the source of its fix.
 */
public class ResponseMeta {
    public byte source;

    public void setSource(byte source) {
        this.source = source;
    }
}
