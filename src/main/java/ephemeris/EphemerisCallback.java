package ephemeris;

/**
 * Told when an ephemeris file for the GNSS solver is ready: its path and the download status.
 */
public interface EphemerisCallback {
    void onEphemerisReady(String ephFilePath, String status);
}
