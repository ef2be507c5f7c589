package region;

import java.util.ArrayList;
import java.util.HashMap;

import zone.RegionInfo;

/**
 * The upload hosts of one region for one upload: domain ids in priority order, the domains by id
 * (current and old lists), the hosts frozen after failures, and whether every host is used up.
 */
public class UploadRegion {
    public final Object config;
    public ArrayList<String> domainIds = new ArrayList<>();
    public HashMap domains = new HashMap<>();
    public boolean exhausted;
    public boolean hostFrozen;
    public FreezeManager http2Freezer = new FreezeManager();
    public FreezeManager http3Freezer = new FreezeManager();
    public RegionInfo info;
    public ArrayList<String> oldDomainIds = new ArrayList<>();
    public HashMap oldDomains = new HashMap<>();

    public UploadRegion(Object config) {
        this.config = config;
    }

    /** Takes the region's hosts; a null info leaves the region without hosts. */
    public void setup(RegionInfo regionInfo) {
        if (regionInfo == null) {
            return;
        }
        info = regionInfo;
        for (String host : regionInfo.domains) {
            domainIds.add(host);
            domains.put(host, new RegionDomain(host));
        }
        for (String host : regionInfo.oldDomains) {
            oldDomainIds.add(host);
            oldDomains.put(host, new RegionDomain(host));
        }
    }
}
