package requests;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Ids (request tags) of the cashier requests still waiting for an answer; an id leaves when its
 * answer arrives, and PayManager.release drops them all.
 */
public enum RequestTracker {
    INSTANCE;

    public final List<String> requestIds = new CopyOnWriteArrayList<>();
}
