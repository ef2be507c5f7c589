package app.map;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One slot of the service-holder map: its holders and the one currently active. */
public final class HolderSlot {
    public final List<ServiceHolder> holders = new CopyOnWriteArrayList<>();
    public ServiceHolder current;
}
