package signal;

/** A Wi-Fi signal sample; mac is the time stamp of the sensor list it was taken with, -1 without one. */
public class SignalSample {
    public long mac = -1L;
}
