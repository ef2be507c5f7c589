package region;

import java.util.concurrent.ConcurrentHashMap;

/** Hosts that are not to be tried again before a time: host key → unfreeze time (ms). */
public class FreezeManager {
    public final ConcurrentHashMap<String, Long> frozenHosts = new ConcurrentHashMap<>();

    public void freeze(int seconds, String hostKey) {
        if (hostKey != null && hostKey.length() != 0) {
            frozenHosts.put(hostKey, System.currentTimeMillis() + seconds * 1000L);
        }
    }

    public boolean isFrozen(String hostKey) {
        Long until = hostKey == null ? null : frozenHosts.get(hostKey);
        if (until == null) {
            return false;
        }
        if (until <= System.currentTimeMillis()) {
            frozenHosts.remove(hostKey);
            return false;
        }
        return true;
    }
}
