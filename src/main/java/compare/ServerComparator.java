package compare;

import upload.ServerInfo;

public class ServerComparator {

    /** Whether candidate should replace best: always when there is no best, never for no candidate. */
    public static boolean isPreferred(ServerInfo candidate, ServerInfo best) {
        if (best == null) {
            return true;
        }
        if (candidate == null) {
            return false;
        }
        long candidateTime = candidate.timestamp == null ? 0 : candidate.timestamp;
        long bestTime = best.timestamp == null ? 0 : best.timestamp;
        return candidateTime > bestTime;
    }
}
