package ephemeris;

public interface EphemerisCallback {
}
