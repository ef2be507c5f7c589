package signal;

import java.util.Objects;

/** A cell or access point heard: its id, signal strength and when it was last heard (UTC ms). */
public class LocationInfo {
    public final String id;
    public int signalStrength;
    public long lastUpdateUtcMills;

    public LocationInfo(String id, int signalStrength, long lastUpdateUtcMills) {
        this.id = id;
        this.signalStrength = signalStrength;
        this.lastUpdateUtcMills = lastUpdateUtcMills;
    }

    /** The same transmitter, whatever its strength or time. */
    @Override
    public boolean equals(Object other) {
        return other instanceof LocationInfo && Objects.equals(id, ((LocationInfo) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
