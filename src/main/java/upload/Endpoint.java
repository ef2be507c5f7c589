package upload;

/** The server one request goes to: its host and the DNS provider that resolved it ("system", "customized", "doh", "dnspod", …). */
public class Endpoint {
    public String host;
    public String provider;
}
