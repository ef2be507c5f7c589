package gnss;

/**
 * Told each NMEA sentence the GNSS chip reports, with its time in ms.
 */
public interface NmeaCallback {
    void onNmea(long timestamp, String nmea);
}
