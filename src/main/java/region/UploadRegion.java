package region;

import java.util.HashMap;

public class UploadRegion {
    public boolean domainIds;
    public HashMap domains;
    public boolean exhausted;
    public boolean hostFrozen;
    public FreezeManager http2Freezer;
    public FreezeManager http3Freezer;
    public Object info;
    public boolean oldDomainIds;
    public HashMap oldDomains;
}
