package api;

import java.util.List;

import looper.LooperHolder;

/**
 * The cellular side of the device as the location SDK uses it: the cells in view, the network and
 * operator, and updates when they change.
 */
public interface PhoneApi {
    int getSignalType();

    int getCellCount();

    String getOperatorName();

    List getCells();

    int getNetworkType();

    boolean requestUpdates(PhoneRequest request, LooperHolder holder);

    boolean removeUpdates(PhoneRequest request);

    /** Whether GNSS fixes skip the fake-fix filters (an emulated network). */
    boolean isFilterBypassed();

    /** Asks the platform for a fresh cell list. */
    void flush();
}
