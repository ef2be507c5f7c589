package map.util;

import java.net.InetAddress;

/** Resolves a host through the system resolver; the addresses are recorded with a request's check. */
public class DnsHelper {
    public static DnsHelper instance = new DnsHelper();

    /** The host's addresses, comma separated. */
    public String requestResolve(String host) throws Exception {
        StringBuilder out = new StringBuilder();
        for (InetAddress address : InetAddress.getAllByName(host)) {
            if (out.length() > 0) {
                out.append(',');
            }
            out.append(address.getHostAddress());
        }
        return out.toString();
    }
}
