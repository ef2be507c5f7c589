package app.netrequest;

/**
 * A network-location request for app.protocol.ProtocolCodec's netpayload modes (every mode but 0);
 * same fields as the mode 0 request.
 */
public class RequestContext extends app.request.RequestContext {
}
