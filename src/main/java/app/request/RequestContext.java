package app.request;

import model.LocationRecord;
import protobuf.wire.ProtoMessage;

/**
 * A network-location request on its way to app.protocol.ProtocolCodec (mode 0): its id, the message
 * to encode, the monitor told of each request and the encoding options.
 */
public class RequestContext extends LocationRecord {
    public interface Monitor {
        void onRequest(String requestId);
    }

    public static class Options {
        /** Gzip the encoded body. */
        public boolean compress;
    }

    public String requestId;
    public ProtoMessage message;
    public Monitor monitor;
    public Options options = new Options();

    public String getRequestId() {
        return requestId;
    }
}
