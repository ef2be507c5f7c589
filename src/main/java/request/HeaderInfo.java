package request;

import result.LocResultInfo;

/**
 * The header of a network-location request; locResultInfo records how the request ended.
 */
public class HeaderInfo {
    public final LocResultInfo locResultInfo = new LocResultInfo();
}
