package select;

import region.GlobalFreezer;
import region.UploadRegion;
import upload.ServerInfo;

/** Picks among the servers of a region's domain, skipping frozen hosts. */
public class ServerSelector {
    public final int kind;
    public final UploadRegion region;

    public ServerSelector(int kind, UploadRegion region) {
        this.kind = kind;
        this.region = region;
    }

    /** Whether candidate should replace current: it must not be frozen, and be newer when both exist. */
    public boolean isBetter(String host, ServerInfo current, ServerInfo candidate) {
        if (candidate == null) {
            return false;
        }
        String hostKey = GlobalFreezer.hostKey(candidate.host, candidate.ip);
        if (region.http2Freezer.isFrozen(hostKey) || GlobalFreezer.http2Freezer.isFrozen(hostKey)) {
            return false;
        }
        if (current == null) {
            return true;
        }
        long currentTime = current.timestamp == null ? 0 : current.timestamp;
        long candidateTime = candidate.timestamp == null ? 0 : candidate.timestamp;
        return candidateTime > currentTime;
    }
}
