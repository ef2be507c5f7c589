package tunnel;

import java.util.ArrayList;

/**
 * A counter tunnel that buffers per-type counts and stores them in a table: how many counts it
 * buffers, how often it stores them, the table-size check before new rows and the flush itself.
 */
public interface CountTunnel {
    long getBufferSize();

    long getStorePeriod();

    /** Makes room for rows new rows; false when the table size could not be checked. */
    boolean checkSizeLimit(long rows);

    void flushCounts(ArrayList counts);
}
