package status;

/** Told the status of a location request: 2 failed (timed out), 3 state changed. */
public interface StatusCallback {
    void notifyStatus(int status);
}
