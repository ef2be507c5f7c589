package region;

import java.net.InetAddress;
import java.util.ArrayList;

/** An upload domain of a region and the addresses it resolved to. */
public class RegionDomain {
    public String host;
    public ArrayList ipList;

    public RegionDomain(String host) {
        this.host = host;
    }

    /** Resolves the host through the system resolver; a failed lookup leaves the list empty. */
    public void loadIps() {
        ArrayList<DomainIp> ips = new ArrayList<>();
        if (host != null && host.length() != 0) {
            try {
                Long now = System.currentTimeMillis() / 1000;
                for (InetAddress address : InetAddress.getAllByName(host)) {
                    ips.add(new DomainIp(address.getHostAddress(), "system", now));
                }
            } catch (Throwable ignored) {
            }
        }
        ipList = ips;
    }
}
