package app.map;

import java.util.Map;

import map.Protocol;

/**
 * One HTTP request of the location SDK: the main and backup URLs, headers, body, the app
 * information it is sent for, its timeout in ms (mode) and the scheme (protocol) it goes over.
 */
public class LocationRequest {
    public String altUrl;
    public Object appInfo;
    public byte[] body;
    public Map headers;
    public int mode;
    public String url;
    public Protocol protocol = Protocol.HTTPS;

    /** Sends the request over the scheme: its URLs are rewritten to it. */
    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
        String scheme = protocol == Protocol.HTTP ? "http://" : "https://";
        url = withScheme(url, scheme);
        altUrl = withScheme(altUrl, scheme);
    }

    private static String withScheme(String url, String scheme) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("https://")) {
            return scheme + url.substring(8);
        }
        if (url.startsWith("http://")) {
            return scheme + url.substring(7);
        }
        return url;
    }
}
