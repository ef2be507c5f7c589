package app.config;

import java.util.LinkedList;

/**
 * The times (elapsed realtime, ms) of the most recent location jumps, oldest first.
 */
public class SignalListener {
    public final LinkedList times = new LinkedList();
}
